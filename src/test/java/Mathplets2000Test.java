/*
 * Tests the main window as a whole: its start state and icon, the relabelling of every activity
 * when the language changes, the about page, and HelpDialog's own main. Each test but the last
 * opens a window through Gui.open, and teardown disposes every frame.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Test;

public class Mathplets2000Test {

  @After
  public void close() {
    Gui.closeAll();
  }

  @Test
  public void startOpensTrigonometryBasicsWithItsIcon() throws Exception {
    PrintStream stdout = System.out;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // Output printed while the window starts is captured so the check below can look for "No
    // exception" in it.
    System.setOut(new PrintStream(out, true));
    Mathplets2000 mp;
    try {
      mp = Gui.open();
    } finally {
      System.setOut(stdout);
    }
    assertEquals("Trigonometry basics", mp.getTitle());
    assertEquals(640, mp.getWidth());
    assertTrue(mp.trig.isShowing());
    assertFalse(mp.trigFunc.isShowing());
    assertNotNull(mp.getIconImage());
    assertTrue(out.toString().contains("No exception"));
  }

  @Test
  public void languageRelabelsMenusTitleActivitiesHelpAndAbout() throws Exception {
    Mathplets2000 mp = Gui.open();
    // Switching to the Fourier panel first shows that, after the language change, the title
    // follows the current activity.
    Gui.click(mp.m4);
    // The Swedish labels also reach panels that are not showing, such as the trigonometric
    // functions and quiz panels.
    Gui.click(mp.mSv);
    assertEquals("Fouriersyntes", mp.getTitle());
    assertEquals("Aktivitet", mp.menu.getLabel());
    assertEquals("Trigonometriska grunder", mp.m1.getLabel());
    assertEquals("Avsluta", mp.m0.getLabel());
    assertEquals("Språk/Language", mp.menuLang.getLabel());
    assertEquals("Om", mp.menuAbout.getLabel());
    assertEquals("Om", mp.mOm.getLabel());
    assertEquals("Rita graf", mp.trigFunc.btnPlot.getLabel());
    assertEquals("fi = ", mp.trigFunc.lblPhi.getText());
    assertEquals("Starta", mp.trigTest.btnStart.getLabel());
    assertEquals("Ange ett svar:", mp.trigTest.lblAnswer.getText());
    assertEquals("Rita", mp.fourier.btnDrawWave.getLabel());
    assertEquals("Fyrkant", mp.fourier.preSel.getItem(1));
    assertTrue(mp.tAbout.getText().startsWith("Det här programmet"));

    Gui.click(mp.fourier.btnHelp);
    assertEquals("Hjälp", mp.fourier.hd.getTitle());
    assertTrue(mp.fourier.hd.ta.getText().startsWith("Välj sinusvågor"));
    Gui.click(mp.trigFunc.btnHelp);
    assertEquals("Hjälp", mp.trigFunc.hd.getTitle());
    assertTrue(mp.trigFunc.hd.ta.getText().startsWith("Flytta markören"));
    Gui.click(mp.trigTest.btnHelp);
    assertTrue(mp.trigTest.hd.ta.getText().startsWith("Starta testet"));

    // Back in English, help text created while Swedish was active is relabelled as well.
    Gui.click(mp.mEn);
    assertEquals("Fourier synthesis", mp.getTitle());
    assertEquals("Activity", mp.menu.getLabel());
    assertEquals("Plot", mp.fourier.btnDrawWave.getLabel());
    assertTrue(mp.fourier.hd.ta.getText().startsWith("Select sine waves"));
    assertTrue(mp.tAbout.getText().startsWith("This program shows"));
  }

  @Test
  public void aboutShowsTheAboutText() throws Exception {
    Mathplets2000 mp = Gui.open();
    Gui.click(mp.mOm);
    // The about page may appear after the click is handled, so the test polls for it.
    Gui.waitFor(() -> mp.tAbout.isShowing());
    assertFalse(mp.trig.isShowing());
    assertEquals("Trigonometry", mp.getTitle());
    assertTrue(mp.tAbout.getText().startsWith("This program shows some basics of trigonometry"));
  }

  @Test
  public void helpDialogMainOpensTestDialogAndClosingDisposesIt() throws Exception {
    // The dialog is found by its title among all open frames.
    HelpDialog.main(new String[0]);
    HelpDialog hd = null;
    for (Frame f : Frame.getFrames())
      if (f.isShowing() && "test dialog".equals(f.getTitle())) hd = (HelpDialog) f;
    assertNotNull(hd);
    assertEquals("Detta är en hjälpdialog.\n\nHär ovanför ska det vara ett mellanrum\n\n"
        + "detta är den sista texten\n\n", hd.ta.getText());
    // The closing event goes through the queue, and afterwards the dialog is no longer
    // displayable, meaning it was disposed.
    Gui.post(new WindowEvent(hd, WindowEvent.WINDOW_CLOSING));
    assertFalse(hd.isDisplayable());
  }
}
