/*
 * Shows an interactive right triangle whose left corner is fixed at (0,200) in panel pixels; the
 * user drags the opposite vertex. prevX and prevY hold the vertex currently on screen.
 * drawTriangle erases by redrawing the old lines in the background colour, then draws the new
 * ones. updateText clears the old annotations in the same way, writes the side lengths next to the
 * triangle, and writes the angle, tan, sin and cos into four labels below it. Both drawing methods
 * must get the new position while prevX and prevY still hold the old one.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class Trig extends Applet implements MouseMotionListener {
  
  /**
   * prevH is the vertex height above the baseline (200 − prevY); updateText uses it to locate the
   * old labels it has to erase.
   */
  int prevX, prevY, prevH;
  Color bgCol = new Color(0xffffff);
  Color fgCol = new Color(0x000000);
  Color invCol = new Color(0xff0000);
  Label lblSin = new Label();
  Label lblCos = new Label();
  Label lblTan = new Label();
  Label lblAng = new Label();
  Panel pSouth = new Panel();
  DecimalFormat df5 = new DecimalFormat();
  DecimalFormat df1 = new DecimalFormat();
  
  public void init() {
    addMouseMotionListener(this);
    
    /* Initialize variables */
    try {
      // Any failure, such as a missing or non-hex parameter, keeps the default colour.
      bgCol = new Color(Integer.parseInt(this.getParameter("bgcolor"), 16));
    } catch (Exception e) {}    
    try {
      fgCol = new Color(Integer.parseInt(this.getParameter("fgcolor"), 16));
    } catch (Exception e) {}    
    // Per-channel inverse of the foreground, so a black foreground (0,0,0) gives a white handle
    // (255,255,255).
    invCol = new Color(255-fgCol.getRed(), 255-fgCol.getGreen(), 255-fgCol.getBlue());
    setBackground(bgCol);
    
    /* Layout, labels */
    pSouth.setLayout(new GridLayout(2,2,5,5));
    pSouth.add(lblAng);
    pSouth.add(lblTan);
    pSouth.add(lblCos);
    pSouth.add(lblSin);

    setLayout(new BorderLayout());
    add(pSouth,"South");
    df5.setMaximumFractionDigits(5);
    df1.setMaximumFractionDigits(1);
    // Forces '.' as the decimal separator whatever the default locale is.
    DecimalFormatSymbols dfs=new DecimalFormatSymbols();
    dfs.setDecimalSeparator('.');
    df5.setDecimalFormatSymbols(dfs);
    df1.setDecimalFormatSymbols(dfs);
    prevX=100;
    prevY=100;
    prevH=200-prevY;
  }
  
  public void setColors(Color bgc, Color fgc, Color invc) {
    bgCol = bgc;
    fgCol = fgc;
    invCol = invc;
  }
  
  /**
   * Redraws at the stored vertex, converting screen y into height above the baseline in the same
   * way mouseDragged does.
   */
  public void paint(Graphics g) {
    updateText(prevX,200-prevY);
    drawTriangle(prevX, prevY);
  }
  
  public void drawTriangle(int x, int y) {
    Graphics g = this.getGraphics();
    g.setColor(bgCol);
    g.drawLine(0,200,prevX,prevY);
    g.drawLine(0,200,prevX,200);
    g.drawLine(prevX,200,prevX,prevY);
    g.fillOval(prevX-5,prevY-5,10,10);
    
    g.setColor(fgCol);
    g.drawLine(0,200,x,y);
    g.drawLine(0,200,x,200);
    g.drawLine(x,200,x,y);
    g.setColor(invCol);
    g.fillOval(x-5,y-5,10,10);
    g.dispose();
  }
  
  /**
   * y is height above the baseline. Example: x=30 and y=40 give z = round(√2500) = 50, a = 53.1°,
   * tan 1.33333, sin 0.8 and cos 0.6.
   */
  public void updateText(int x, int y) {
    Graphics g = this.getGraphics();
    g.setColor(bgCol);
    g.fillRect(prevX/2-10, 200, 100, 20);
    g.fillRect(prevX, 200-prevH/2-20, 100, 30);
    g.fillRect(prevX/2-10, 200-prevH/2-20, 100, 40);
    g.setColor(fgCol);
    g.drawString("x = "+x, x/2, 200+20);
    g.drawString("y = "+y, x+10, 200-y/2+8);
    g.drawString("z = "+
                 Math.round(Math.sqrt(x*x+y*y)), x/2, 200-y/2-8);
    g.dispose();
    double ang=Math.atan2(y,x);
    lblAng.setText("a = "+df1.format(ang*180/Math.PI)+'\u00b0');
    // At x=0 the angle is π/2, and Math.tan of that is a huge finite number rather than infinity,
    // so fixed text is shown instead.
    if(x==0) {
      lblTan.setText("tan(a) = y/x = Infinity");
    } else {
      lblTan.setText("tan(a) = y/x = "+df5.format(Math.tan(ang)));
    }
    lblSin.setText("sin(a) = y/z = "+df5.format(Math.sin(ang)));
    lblCos.setText("cos(a) = x/z = "+df5.format(Math.cos(ang)));
  }
  
  /**
   * Accepts a drag only within 24 px of the current vertex on each axis, never below the baseline
   * or left of x=0. For example, with the vertex at (100,100), (120,90) is accepted and (130,100)
   * is not.
   */
  boolean draggable(int x, int y) {
    return Math.abs(x-prevX)<25 && Math.abs(y-prevY)<25 && y<=200 && x>=0;
  }
  
  public void mouseMoved(MouseEvent me) {}
  
  /**
   * prevX, prevY and prevH are updated only after drawing, because the erase steps need the old
   * position.
   */
  public void mouseDragged(MouseEvent me) {
    int x = me.getX(), y = me.getY();
    if(draggable(x,y)) {
      updateText(x, 200-y);
      drawTriangle(x, y);
      prevX=x;
      prevY=y;
      prevH=200-y;
    }     
  }
}
