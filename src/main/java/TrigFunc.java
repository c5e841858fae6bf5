/*
 * Shows an interactive unit circle (centre 110,110, radius 100 pixels) on the left of the panel
 * and a plot of sin, cos or tan on the right, with the origin at (250,110) and 100 pixels per unit
 * of value. Moving the mouse near the circle draws the right triangle for that angle and fills the
 * labels with the angle, cos, sin and tan; moving it over the plot area shows that point's
 * coordinates. The plot button reads omega and the phase, then animates the curve point by point,
 * both on screen and onto an offscreen image. paint copies that image back, so curves persist
 * until it is cleared. init must run first, and paint must have run once before plotting, because
 * paint creates the image that drawFunc and drawAxis draw into. oldP holds the previous point and
 * is shared by the triangle code and the curve code.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class TrigFunc extends Panel implements MouseMotionListener, ActionListener, ItemListener {
    // Deklarera komponenterna
    Label lblA = new Label("a = ");
    Label lblX = new Label("cos(a) = x = ");
    Label lblY = new Label("sin(a) = y = ");
    Label lblYX = new Label("tan(a) = y/x = ");
    Label lblP = new Label();
    /**
     * TrigLabels arrays are indexed by language; index 0 is used until changeMessages switches it.
     */
    Label lblOmega = new Label(TrigLabels.OMEGA[0]+" = ", Label.RIGHT);
    Label lblPhi = new Label(TrigLabels.PHI[0]+" = ", Label.RIGHT);
    Label lblLang = new Label(TrigLabels.SEL_LANG[0], Label.RIGHT);
    TextField txtOmega = new TextField("1");
    TextField txtPhi = new TextField("0");
    Choice chLang = new Choice();
    Choice chFunc = new Choice();
    Button btnPlot = new Button(TrigLabels.BTN_PLOT[0]);
    Button btnClear = new Button(TrigLabels.BTN_CLEAR[0]);
    Button btnHelp = new Button(TrigLabels.BTN_HELP[0]);
   
    Panel p1 = new Panel();
    /**
     * The starting value matches the circle centre, so the first erase in drawTriangle draws only
     * a degenerate polygon.
     */
    Point oldP = new Point(110, 110);
    Color bgCol;
    Color fgCol;
    /**
     * df4 shows values with up to 4 decimals; df1 shows degrees with 1 decimal. Both are
     * configured in init.
     */
    DecimalFormat df4 = new DecimalFormat();
    DecimalFormat df1 = new DecimalFormat();
    
    /**
     * The title and text are set each time the help button is pressed, from the selected language.
     */
    HelpDialog hd = new HelpDialog("",300,200);
    int selLang = 0;
    /**
     * Offscreen copy of the drawing, created lazily in paint; imgGr is null until then.
     */
    Image img;
    Graphics imgGr;
    
    public void init() {
        // Definiera komponenterna
    
        fgCol = Color.BLUE;
        bgCol = new Color(255, 255, 255);
        btnPlot.addActionListener(this);
        btnClear.addActionListener(this);
        btnHelp.addActionListener(this);
        addMouseMotionListener(this);
        
        chFunc.add("sin");
        chFunc.add("cos");
        chFunc.add("tan");
        
        // Sätt upp vyn
        p1.setLayout(new GridLayout(4, 4, 5, 5));
        p1.add(lblA);
        p1.add(new Label());  //empty label for design
        p1.add(chFunc);
        p1.add(lblP);
        p1.add(lblX);
        p1.add(lblOmega);
        p1.add(txtOmega);
        p1.add(btnPlot);
        p1.add(lblY);
        p1.add(lblPhi);
        p1.add(txtPhi);
        p1.add(btnClear);
        p1.add(lblYX);
        p1.add(new Label());  //empty label for design
        p1.add(new Label());  //empty label for design
        p1.add(btnHelp);
        setLayout(new BorderLayout());
        add(p1, BorderLayout.SOUTH);
        
        df4.setMaximumFractionDigits(4);
        df1.setMaximumFractionDigits(1);
        // Forces '.' as the decimal separator whatever the default locale, so the formatted values
        // look the same as the phase text the user types.
        DecimalFormatSymbols dfs = new DecimalFormatSymbols();
        dfs.setDecimalSeparator('.');
        df4.setDecimalFormatSymbols(dfs);
        df1.setDecimalFormatSymbols(dfs);
    }

    /**
     * Plots the selected function over 315 one-pixel steps with argument omega*i/50 + phi, so with
     * omega 1 the plot spans about 6.3 rad, one full turn. While it plots, a radius sweeps around
     * the circle in step with the curve. Each step sleeps 25 ms, so the call blocks its caller for
     * roughly 8 seconds.
     */
    private void drawFunc() {
        // Rita cirkeln återkommande gånger
        Graphics gr = getGraphics();
        double omega, phi;
        int nextVal;
        
        // Hämta faktor
        try {
            // Invalid text falls back to omega 1, and the field is reset to show it.
            omega = (new Double(txtOmega.getText()) ).doubleValue();
        }
        catch (NumberFormatException nfe) {
            omega = 1;
            txtOmega.setText("1");
        }
        
        // Hämta fas
        try {// Kolla om det är ett decimaltal
            phi = (new Double(txtPhi.getText()) ).doubleValue();
        }
        
        catch (NumberFormatException nfe) {// Fasen var inte ett decimaltal. Kolla andra möjligheter
            // Accepts phases written with p for pi: "3p/4" gives 3*pi/4, "p/2" gives pi/2, "-2p/3"
            // gives -2*pi/3, "p" gives pi and "2p" gives 2*pi. A non-integer part makes parseInt
            // throw, and the outer catch then uses 0.
            try {
                String indata = txtPhi.getText();
                int index = indata.indexOf("p/");
                
                if (index > 0) {// p ligger mitt i uttrycket
                    phi = (Integer.parseInt( indata.substring(0, index) )*Math.PI) / (Integer.parseInt( indata.substring(index+2) ));
                }
                
                else if (index == 0) {// p ligger först i uttrycket
                    phi = Math.PI / (Integer.parseInt( indata.substring(2) ));
                }
                
                else if ( (index = indata.indexOf("p")) == 0) {// p ligger först i uttrycket
                    phi = Math.PI;
                }
                
                else if (index > 0) {// p ligger sist i uttrycket
                    phi = (Integer.parseInt( indata.substring(0, index) ))*Math.PI;
                }
                else {// ingen korrekt data finns, defaulta
                    phi = 0;
                    txtPhi.setText("0");
                }
            }
            
            catch (NumberFormatException nfee) {// Ingen korrekt data finns, defaulta
                phi = 0;
                txtPhi.setText("0");
            } 
        }
      
        // Sätt startpunkt för kurvan
        oldP.x = 250;
        
        switch (chFunc.getSelectedIndex()) {
            case 0: // sin
                oldP.y = (int)(110 - 100*Math.sin(phi));
                break;
            case 1: // cos
                oldP.y = (int)(110 - 100*Math.cos(phi));
                break;
            case 2: // tan
                oldP.y = (int)(110 - 100*Math.tan(phi));
                break;
        }

        // Rita ut den önskade funktionen
        for (int i=0; i<315; i++) {
            switch (chFunc.getSelectedIndex()) {
                case 0: // sin
                    nextVal = (int)(110 - 100*Math.sin(omega*i/50 + phi));
                    lblY.setText("sin(a) = y = "+df4.format( Math.sin(omega*i/50 + phi)));
                    break;
                case 1: // cos
                    nextVal = (int)(110 - 100*Math.cos(omega*i/50 + phi));
                    lblX.setText("cos(a) = x = "+df4.format( Math.cos(omega*i/50 + phi)));
                    break;
                case 2: // tan
                    nextVal = (int)(110 - 100*Math.tan(omega*i/50 + phi));
                    lblYX.setText("tan(a) = y/x = "+df4.format( Math.tan(omega*i/50 + phi)));
                    break;
                default: // vet ej
                    nextVal = 0;
            }
            
            lblA.setText("a = "+df4.format( omega*i/50 + phi)+" rad = "+df1.format( ( omega*i/50 + phi)*180/Math.PI )+'\u00b0');
            
            // The previous step's point on the circle, repainted in the background colour below to
            // erase the old radius.
            int endX = (int)(110 + 100*Math.cos(omega*(i-1)/50 + phi));
            int endY = (int)(110 - 100*Math.sin(omega*(i-1)/50 + phi));
            int X = (int)(110 + 100*Math.cos(omega*i/50 + phi));
            int Y = (int)(110 - 100*Math.sin(omega*i/50 + phi));
            
            gr.setColor(fgCol);
            imgGr.setColor(fgCol);
            
            // Tan values outside the plot height are not drawn; the pen jumps to the new x at the
            // bottom edge, so the steep lines near the asymptotes are not drawn.
            if (chFunc.getSelectedIndex() == 2 && (nextVal > 230 || nextVal < 1) ) {
                oldP.x = 250 + i;
                oldP.y = 230;
            }
            else {
                gr.drawLine(oldP.x, oldP.y, 250+i, nextVal);
                // Drawn to the offscreen image as well, so paint can restore the curve later.
                imgGr.drawLine(oldP.x, oldP.y, 250+i, nextVal);
                oldP.x = 250 + i;
                oldP.y = nextVal;
            }
            gr.drawLine(110, 110, X, Y);
            
            // Marks the current sine as a short horizontal tick on the circle's vertical axis, or
            // the cosine as a vertical tick on the horizontal axis.
            if (chFunc.getSelectedIndex() == 0) {
                gr.drawLine(100, Y, 120, Y);
            }
            else if (chFunc.getSelectedIndex() == 1) {
                gr.drawLine(X, 100, X, 120);
            }
            
            gr.setColor(bgCol);
            gr.drawLine(110, 110, endX, endY);
            
            if (chFunc.getSelectedIndex() == 0) {
                gr.drawLine(100, endY, 120, endY);
            }
            else if (chFunc.getSelectedIndex() == 1) {
                gr.drawLine(endX, 100, endX, 120);
            }
            
            // Redrawn every step because erasing the old radius in the background colour paints
            // over the circle's axes.
            drawCircle(gr);
            
            try {
                Thread.sleep(25);
            }
            catch(InterruptedException ie) {
                // gör inget
            }
        }
        gr.dispose();
      
        // Once the animation ends, the labels go back to their empty captions.
        lblA.setText("a = ");
        lblX.setText("cos(a) = x = ");
        lblY.setText("sin(a) = y = ");
        lblYX.setText("tan(a) = y/x = ");
    }
  
    /**
     * On the first call, creates the offscreen image at the panel's current size. Later calls copy
     * it to the screen, then draw the axes and circle on top.
     */
    public void paint(Graphics gr) {
        if (img == null) {
            img = createImage( getWidth(), getHeight() );
            imgGr = img.getGraphics();
        }
        gr.drawImage(img,0,0,this);
        drawAxis(gr);
        drawCircle(gr);
    }

    private void drawCircle(Graphics gr) {
        gr.setColor(Color.black);
        gr.drawOval(10, 10, 200, 200);
        gr.drawLine(0, 110, 220, 110);
        gr.drawLine(110, 0, 110, 220);
    }


    /**
     * The y ticks at 10 and 210 mark +1 and -1. The x ticks are 78, 157, 236 and 314 pixels right
     * of the origin, which at 50 pixels per radian is about pi/2, pi, 3pi/2 and 2pi.
     */
    private void drawAxis(Graphics gr) {
        // Rita ut axlarna och strecken på axlarna
        gr.setColor(Color.black);
        gr.drawLine(240, 110, 574, 110);
        gr.drawLine(250, 0, 250, 220);
        gr.drawLine(245, 10, 255, 10);
        gr.drawLine(245, 210, 255, 210);
        gr.drawLine(328, 105, 328, 115);
        gr.drawLine(407, 105, 407, 115);
        gr.drawLine(486, 105, 486, 115);
        gr.drawLine(564, 105, 564, 115);
        
        // Rita ut axlarna till imagen
        imgGr.setColor(Color.black);
        imgGr.drawLine(240, 110, 574, 110);
        imgGr.drawLine(250, 0, 250, 220);
        imgGr.drawLine(245, 10, 255, 10);
        imgGr.drawLine(245, 210, 255, 210);
        imgGr.drawLine(328, 105, 328, 115);
        imgGr.drawLine(407, 105, 407, 115);
        imgGr.drawLine(486, 105, 486, 115);
        imgGr.drawLine(564, 105, 564, 115);
    }
    
    public void actionPerformed(ActionEvent evt) {
        // Only the circle area (230x230) is wiped; curves already on the plot stay, so several
        // functions can be compared.
        if (evt.getSource() == btnPlot) {// rita grafen
            // Rensa Canvasen
            Graphics gr = getGraphics();
            gr.setColor(bgCol);
            gr.fillRect(0, 0, 230, 230);
            drawCircle(gr);
            gr.dispose();
            
            // Rita kurvan
            oldP.x = 250;
            oldP.y = 110;
            drawFunc();
            // After plotting, oldP is returned to the centre so the next triangle erase draws
            // nothing visible.
            oldP.x = 110;
            oldP.y = 110;
        }
        else if (evt.getSource() == btnClear) {// rensa canvasen
            // Clears the stored image; repaint then restores only the axes and circle.
            imgGr.clearRect(0, 0, img.getWidth(this), img.getHeight(this));
            repaint();
        }
        else if (evt.getSource() == btnHelp) {// visa hjälpdialog
            hd.setTitle(TrigLabels.BTN_HELP[selLang]);
            hd.setHelpText(TrigLabels.HELP[selLang]);
            hd.show();
        }
    }



    private void updateCoords(double cosA, double sinA, double a) {
        // atan2 returns values from -pi to pi, so negative angles are shifted to 0..2pi; for
        // example -pi/2 becomes 4.7124 rad = 270.0°.
        if (a < 0) a += 2*Math.PI;  // justera vinkeln för negativa vinklar
          // Sätt in uträknade värden i labellarna
        lblA.setText("a = "+df4.format(a)+" rad = "+df1.format(a*180/Math.PI)+'\u00b0');
        lblX.setText("cos(a) = x = "+df4.format(cosA));
        lblY.setText("sin(a) = y = "+df4.format(sinA));
        lblYX.setText("tan(a) = y/x = "+df4.format(sinA/cosA));
    }

    public void mouseMoved(MouseEvent evt) {
        int x = evt.getX();
        int y = evt.getY();
      // Mitt i figuren
        if (x > 0 && x < 220 && y > 0 && y < 220) {
            if (isOnPerimeter( evt.getPoint() )) {
                drawTriangle( evt.getPoint() );
            }
        }
        else if (x > 245 && x < 575 && y > 0 && y < 220) {
            // Example: the mouse at (328,10) shows P = (1.56, 1), i.e. about pi/2 rad and value 1.
            lblP.setText("P = ("+df4.format((x-250)/50.0)+", "+df4.format((110-y)/100.0)+")");
        }
        else {
            lblX.setText("cos(a) = x = ");
            lblY.setText("sin(a) = y = ");
            lblYX.setText("tan(a) = y/x = ");
            lblP.setText("");
            lblA.setText("a = ");
        }
    }

    /**
     * Erases the previous triangle (centre, old point on the circle, its foot on the x axis) in
     * the background colour. It then draws the new one for the angle of p, whose y is flipped
     * because screen y grows downward.
     */
    private void drawTriangle(Point p) {
        Graphics gr = getGraphics();
        int[] ptXTab = { 110, oldP.x, oldP.x }, ptYTab = { 110, oldP.y, 110 };
        gr.setColor(bgCol);
        gr.drawPolygon(ptXTab, ptYTab, 3);
        drawCircle(gr);
        
        // The angle comes only from p's direction, so the triangle's corner is projected onto the
        // circle even when p is up to 20 pixels off the circle.
        double aradians = Math.atan2(110-p.y, p.x-110);
        int ptX = (int)( 110 + 100*Math.cos(aradians) ), ptY = (int)( 110 - 100*Math.sin(aradians) );

        ptXTab[1] = ptX;
        ptXTab[2] = ptX;
        ptYTab[1] = ptY;

        gr.setColor(fgCol);
        gr.drawPolygon(ptXTab, ptYTab, 3);
        gr.dispose();
        updateCoords( Math.cos(aradians), Math.sin(aradians), aradians );
        oldP.x = ptX;
        oldP.y = ptY;
    }




    public void mouseDragged(MouseEvent e) {
        ;// gör inget
    }
  
    /**
     * Compares squared distances from the centre to avoid a square root: 7225 = 85² and 14400 =
     * 120², so any point strictly between 85 and 120 pixels from the centre counts.
     */
    private boolean isOnPerimeter(Point p) {
        // Kolla om punkten antingen ligger precis på cirkelperimetern eller nära denna
        if ( (p.x-110)*(p.x-110) + (110-p.y)*(110-p.y) > 7225 && (p.x-110)*(p.x-110) + (110-p.y)*(110-p.y) < 14400 ) {
            return true;
        }
        return false;
    }
    public void itemStateChanged(ItemEvent evt) {
        if (evt.getSource() == chLang) {// byt språk
            selLang = chLang.getSelectedIndex();
            changeMessages(selLang);
        }
    }
    
    
    /**
     * Sets selLang too, so the help dialog later uses the same language; lang must be a valid
     * index into the TrigLabels arrays.
     */
    public void changeMessages(int lang) {
        // Ändra meddelanden till fordrat språk
        selLang = lang;
        lblLang.setText(TrigLabels.SEL_LANG[lang]);
        lblOmega.setText(TrigLabels.OMEGA[lang]+" = ");
        lblPhi.setText(TrigLabels.PHI[lang]+" = ");
        btnPlot.setLabel(TrigLabels.BTN_PLOT[lang]);
        btnClear.setLabel(TrigLabels.BTN_CLEAR[lang]);
        btnHelp.setLabel(TrigLabels.BTN_HELP[lang]);
    }
       
}
