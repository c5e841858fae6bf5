/*
 * Drives the Fourier synthesis panel through real events. Setup opens a Mathplets2000 window,
 * clicks m4 and waits for the panel and its image, and teardown disposes every frame. add selects
 * left-list rows and clicks add. plotted predicts where a sum of waves crosses a pixel column and
 * reads that pixel. assertRightList checks the shown right list against its backing vector.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class FourierTest {
  static final int WHITE = 0xffffff, BLACK = 0x000000, RED = 0xff0000;
  Mathplets2000 mp;
  Fourier f;

  @Before
  public void open() throws Exception {
    mp = Gui.open();
    Gui.click(mp.m4);
    f = mp.fourier;
    // plotted reads img, so the test waits until it exists.
    Gui.waitFor(() -> f.isShowing() && f.img != null);
    assertEquals("Fourier synthesis", mp.getTitle());
  }

  @After
  public void close() {
    Gui.closeAll();
  }

  void add(int... fromIndexes) throws Exception {
    for (int i : fromIndexes) f.fromList.select(i);
    Gui.click(f.btnAddWave);
  }

  /** The colour of the plot at pixel x for the sum of waves given as amplitude, frequency pairs. */
  int plotted(int x, double... ampFreq) {
    double y = 0;
    // The plot spans 0.02 radians per pixel: for x = 40, waves (1, 1) and (0.5, 2) give sin 0.8 +
    // 0.5 sin 1.6 ≈ 0.717 + 0.500 = 1.217.
    for (int k = 0; k < ampFreq.length; k += 2) y += ampFreq[k] * Math.sin(0.02 * x * ampFreq[k + 1]);
    // The axis lies on row 100 with 50 pixels per unit, so 100 − 60.9 = 39.1 truncates to row 39.
    return Gui.rgb(f.img, x, (int) (100 - y * 50));
  }

  void assertRightList(String... waves) {
    assertArrayEquals(waves, f.toList.getItems());
    assertEquals(waves.length, f.toVect.size());
    for (int i = 0; i < waves.length; i++) assertEquals(waves[i], f.toVect.get(i).toString());
  }

  @Test
  public void addAndDoubleClickCopySelectedWavesAndDeleteRemovesThem() throws Exception {
    add(0, 2);
    assertRightList("1sin(1x)", "0.5sin(2x)");
    assertEquals(0, f.fromList.getSelectedIndexes().length);
    f.fromList.select(5);
    // A click count of 2 copies the selected row without the add button.
    Gui.mouse(f.fromList, MouseEvent.MOUSE_CLICKED, 10, 10, 2);
    assertRightList("1sin(1x)", "0.5sin(2x)", "-0.333sin(3x)");
    f.toList.select(1);
    Gui.click(f.btnDelWave);
    assertRightList("1sin(1x)", "-0.333sin(3x)");
  }

  @Test
  public void predefinedFillsTheRightListWithItsWaves() throws Exception {
    // The row added here is gone after the choice, so a preset replaces the right list instead of
    // appending to it.
    add(7);
    Gui.choose(f.preSel, 1);
    assertRightList("1sin(1x)", "0.333sin(3x)", "0.2sin(5x)", "0.143sin(7x)");
    Gui.choose(f.preSel, 2);
    assertRightList("1sin(1x)", "0.5sin(2x)", "0.333sin(3x)", "0.25sin(4x)");
    Gui.choose(f.preSel, 3);
    assertRightList("1sin(1x)", "-0.111sin(3x)", "0.04sin(5x)", "-0.02sin(7x)");
  }

  @Test
  public void createPutsTheNewWaveLastAndTextThatIsNoNumberAddsNothing() throws Exception {
    f.amp.setText("2");
    f.frekv.setText("3");
    Gui.click(f.btnNewWave);
    // The left list starts with 20 rows, so the new wave lands at index 20.
    assertEquals(21, f.fromList.getItemCount());
    assertEquals("2sin(3x)", f.fromList.getItem(20));
    f.amp.setText("two");
    Gui.click(f.btnNewWave);
    assertEquals(21, f.fromList.getItemCount());
    // Text that is no number adds neither a row nor a vector entry.
    assertEquals(21, f.fromVect.size());
    add(20);
    assertRightList("2sin(3x)");
  }

  @Test
  public void plotDrawsTheSumOrTheSelectedWavesInTheNextColourAndClearWipesIt() throws Exception {
    add(0, 2);
    assertEquals(WHITE, plotted(40, 1, 1, 0.5, 2));
    Gui.click(f.btnDrawWave);
    // With nothing selected in the right list, the sum of all its waves is drawn in black.
    for (int x : new int[] {40, 120, 290}) assertEquals(BLACK, plotted(x, 1, 1, 0.5, 2));
    f.toList.select(1);
    // With one row selected only that wave is drawn, in red, and the black curve stays.
    Gui.click(f.btnDrawWave);
    for (int x : new int[] {40, 120, 290}) assertEquals(RED, plotted(x, 0.5, 2));
    assertEquals(BLACK, plotted(40, 1, 1, 0.5, 2));
    Gui.click(f.btnClearScr);
    assertEquals(WHITE, plotted(40, 1, 1, 0.5, 2));
    assertEquals(WHITE, plotted(40, 0.5, 2));
    // 157 · 0.02 = 3.14 and (100 − 50) / 50 = 1.0, the inverse of plotted's mapping; row 250 lies
    // off the plot.
    Gui.mouse(f, MouseEvent.MOUSE_MOVED, 157, 50, 0);
    assertEquals("x = 3.14", f.lblCoordsX.getText());
    assertEquals("y = 1.0", f.lblCoordsY.getText());
    Gui.mouse(f, MouseEvent.MOUSE_MOVED, 157, 250, 0);
    assertEquals("", f.lblCoordsY.getText());
  }

  @Test
  public void helpOpensTheHelpDialog() throws Exception {
    Gui.click(f.btnHelp);
    assertTrue(f.hd.isShowing());
    assertEquals("Help", f.hd.getTitle());
    assertTrue(f.hd.ta.getText().startsWith("Select sine waves from the list"));
  }

  @Test
  public void deletingSeveralWavesKeepsTheListsParallelForThePlot() throws Exception {
    // Preset 1 gives four waves, and deleting rows 0 and 2 keeps the second and fourth.
    Gui.choose(f.preSel, 1);
    f.toList.select(0);
    f.toList.select(2);
    Gui.click(f.btnDelWave);
    assertRightList("0.333sin(3x)", "0.143sin(7x)");
    Gui.click(f.btnDrawWave);
    for (int x : new int[] {30, 100, 200}) assertEquals(BLACK, plotted(x, 0.333, 3, 0.143, 7));
  }
}
