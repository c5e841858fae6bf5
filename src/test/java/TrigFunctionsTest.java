/*
 * Tests the trigonometric functions panel, reached through m2. Moving the mouse over the circle's
 * rim or the graph fills the labels, Plot draws the chosen function with omega and phi read from
 * text fields, and Clear graph wipes the curves. curve predicts a curve's pixel in the panel's
 * image, and quickPlot runs a plot on the test thread so its pauses can be cut short.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class TrigFunctionsTest {
  static final int BLUE = 0x0000ff;
  Mathplets2000 mp;
  TrigFunc tf;

  @Before
  public void open() throws Exception {
    mp = Gui.open();
    Gui.click(mp.m2);
    tf = mp.trigFunc;
    Gui.waitFor(() -> tf.isShowing() && tf.img != null);
    assertEquals("Trigonometric functions", mp.getTitle());
  }

  @After
  public void close() {
    Gui.closeAll();
  }

  void move(int x, int y) throws Exception {
    Gui.mouse(tf, MouseEvent.MOUSE_MOVED, x, y, 0);
  }

  /**
   * Plots on this thread while a helper keeps interrupting it, which cuts the 25 ms pauses of
   * the plot short. The helper starts once the plot's loop has set the angle label: before that,
   * drawFunc may write its fallbacks into the text fields, whose documents throw an Error when
   * a wait for their lock is interrupted. The loop itself waits for nothing but its pauses.
   */
  void quickPlot(String omega, String phi) throws Exception {
    tf.txtOmega.setText(omega);
    tf.txtPhi.setText(phi);
    Thread plotter = Thread.currentThread();
    AtomicBoolean done = new AtomicBoolean();
    Thread nudger = new Thread(() -> {
      while (!done.get() && !tf.lblA.getText().contains("rad")) Thread.onSpinWait();
      while (!done.get()) plotter.interrupt();
    });
    nudger.start();
    try {
      // dispatchEvent runs the listener right here instead of on the event thread, so the plot's
      // pauses happen on this thread and the interrupts reach them.
      tf.btnPlot.dispatchEvent(new ActionEvent(tf.btnPlot, ActionEvent.ACTION_PERFORMED, ""));
    } finally {
      done.set(true);
      while (nudger.isAlive()) Thread.interrupted();
      Thread.interrupted();
    }
  }

  /** The colour of the plotted curve y = f(omega x + phi) at graph pixel 250 + i. */
  int curve(int function, double omega, double phi, int i) {
    // The graph origin is column 250, row 110, with 50 pixels per radian and 100 per unit; cos
    // with omega 1 and phi 3π/4 at i = 40 gives a ≈ 3.156, y ≈ −0.9999 and row (int) 209.99 = 209.
    double a = omega * i / 50 + phi;
    double y = function == 0 ? Math.sin(a) : function == 1 ? Math.cos(a) : Math.tan(a);
    return Gui.rgb(tf.img, 250 + i, (int) (110 - 100 * y));
  }

  void clear() throws Exception {
    Gui.click(tf.btnClear);
    Thread.sleep(200);
    Gui.flush();
  }

  @Test
  public void mouseOnTheRimShowsTheAngleOverTheGraphThePointElsewhereNothing() throws Exception {
    // (181, 181) is about 100 pixels down and right of (110, 110), matching 315° and tan −1.
    move(181, 181);
    assertEquals("a = 5.4978 rad = 315°", tf.lblA.getText());
    assertEquals("cos(a) = x = 0.7071", tf.lblX.getText());
    assertEquals("sin(a) = y = -0.7071", tf.lblY.getText());
    assertEquals("tan(a) = y/x = -1", tf.lblYX.getText());
    // The centre is off the rim, so the last values stay.
    move(110, 110);
    assertEquals("a = 5.4978 rad = 315°", tf.lblA.getText());
    // (328 − 250) / 50 = 1.56 and (110 − 10) / 100 = 1, the same mapping curve uses.
    move(328, 10);
    assertEquals("P = (1.56, 1)", tf.lblP.getText());
    move(600, 300);
    assertEquals("a = ", tf.lblA.getText());
    assertEquals("cos(a) = x = ", tf.lblX.getText());
    assertEquals("", tf.lblP.getText());
  }

  @Test
  public void plotDrawsTheChosenFunctionWithOmegaAndPhi() throws Exception {
    tf.chFunc.select("cos");
    // "two" is no number, so omega falls back to 1 and the field shows it.
    tf.txtOmega.setText("two");
    tf.txtPhi.setText("3p/4");
    Gui.click(tf.btnPlot);
    assertEquals("1", tf.txtOmega.getText());
    assertEquals("3p/4", tf.txtPhi.getText());
    for (int i : new int[] {40, 130, 250})
      assertEquals(BLUE, curve(1, 1, 3 * Math.PI / 4, i));
  }

  @Test
  public void curvesStayUntilClearGraph() throws Exception {
    // The first plot uses the default function, sine, as the checks below show.
    quickPlot("1", "0");
    tf.chFunc.select("tan");
    quickPlot("1", "0");
    assertEquals(BLUE, curve(0, 1, 0, 40));
    assertEquals(BLUE, curve(2, 1, 0, 40));
    clear();
    assertNotEquals(BLUE, curve(0, 1, 0, 40));
    assertNotEquals(BLUE, curve(2, 1, 0, 40));
  }

  @Test
  public void helpOpensTheHelpDialog() throws Exception {
    Gui.click(tf.btnHelp);
    assertTrue(tf.hd.isShowing());
    assertEquals("Help", tf.hd.getTitle());
    assertTrue(tf.hd.ta.getText().startsWith("Move the cursor along the perimeter"));
  }

  @Test
  public void phaseIsReadAsANumberOrAMultipleOrFractionOfP() throws Exception {
    String[] forms = {"0.78", "p", "2p", "p/2", "3p/4", "-2p/3"};
    double[] phis = {0.78, Math.PI, 2 * Math.PI, Math.PI / 2, 3 * Math.PI / 4, -2 * Math.PI / 3};
    for (int k = 0; k < forms.length; k++) {
      // Clearing first keeps an earlier curve from passing the pixel checks.
      clear();
      quickPlot("2", forms[k]);
      assertEquals(forms[k], tf.txtPhi.getText());
      for (int i : new int[] {20, 70, 170})
        assertEquals(forms[k] + " at " + i, BLUE, curve(0, 2, phis[k], i));
    }
  }

  @Test
  public void omegaThatIsNoNumberBecomesOneAndPhiNotUnderstoodZero() throws Exception {
    for (String phi : new String[] {"x", "xp", "p/x"}) {
      clear();
      quickPlot("fast", phi);
      assertEquals("1", tf.txtOmega.getText());
      assertEquals("0", tf.txtPhi.getText());
      for (int i : new int[] {40, 130})
        assertEquals(phi, BLUE, curve(0, 1, 0, i));
    }
  }
}
