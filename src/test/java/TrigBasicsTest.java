/*
 * Tests the trigonometry basics panel, which shows first on start: drags on it move the triangle's
 * tip and update the angle, tan, sin and cos labels. screen reads real screen pixels through
 * Robot, so the window must be visible and uncovered.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.MouseEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class TrigBasicsTest {
  Trig trig;

  @Before
  public void open() throws Exception {
    trig = Gui.open().trig;
    // The test waits until the labels have been filled before reading them.
    Gui.waitFor(() -> !trig.lblAng.getText().isEmpty());
  }

  @After
  public void close() {
    Gui.closeAll();
  }

  void drag(int x, int y) throws Exception {
    Gui.mouse(trig, MouseEvent.MOUSE_DRAGGED, x, y, 0);
  }

  Color screen(int x, int y) throws Exception {
    Point p = trig.getLocationOnScreen();
    return new Robot().getPixelColor(p.x + x, p.y + y);
  }

  @Test
  public void draggingTheTipRedrawsTheTriangleAndTheLabels() throws Exception {
    assertEquals("a = 45°", trig.lblAng.getText());
    assertEquals("tan(a) = y/x = 1", trig.lblTan.getText());
    assertEquals("sin(a) = y/z = 0.70711", trig.lblSin.getText());
    assertEquals("cos(a) = x/z = 0.70711", trig.lblCos.getText());
    // The numbers fit a right-angle corner at (0, 200): y/x = (200 − 120) / 100 = 0.8, giving
    // 38.7°.
    drag(100, 120);
    assertEquals("a = 38.7°", trig.lblAng.getText());
    assertEquals("tan(a) = y/x = 0.8", trig.lblTan.getText());
    assertEquals("sin(a) = y/z = 0.6247", trig.lblSin.getText());
    assertEquals("cos(a) = x/z = 0.78087", trig.lblCos.getText());
    assertEquals(Color.BLUE, screen(100, 120));
    assertEquals(Color.WHITE, screen(100, 100));
  }

  @Test
  public void dragFarFromTheTipBelowTheBaselineOrLeftOfTheCornerMovesNothing() throws Exception {
    // This point is 25 pixels right of the tip at (100, 100), too far to grab it.
    drag(125, 100);
    assertEquals("a = 45°", trig.lblAng.getText());
    // Steps of 20 keep each drag near where the tip last went; x = 0 gives 90°, and x = −1 is
    // refused.
    for (int x = 80; x >= 0; x -= 20) drag(x, 100);
    assertEquals("a = 90°", trig.lblAng.getText());
    assertEquals("tan(a) = y/x = Infinity", trig.lblTan.getText());
    drag(-1, 100);
    assertEquals("a = 90°", trig.lblAng.getText());
    for (int x = 20; x <= 100; x += 20) drag(x, 100);
    for (int y = 120; y <= 200; y += 20) drag(100, y);
    assertEquals("a = 0°", trig.lblAng.getText());
    drag(100, 201);
    assertEquals("a = 0°", trig.lblAng.getText());
  }
}
