import static org.junit.Assert.fail;

import java.awt.AWTEvent;
import java.awt.Choice;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.function.BooleanSupplier;

/**
 * Drives the program under a display the way the toolkit does: events go through the system
 * event queue to the real components and their listeners, and each call waits until they are
 * handled.
 */
class Gui {

  static Mathplets2000 open() throws Exception {
    Mathplets2000 mp = new Mathplets2000();
    waitFor(() -> mp.trig.isShowing());
    return mp;
  }

  static void closeAll() {
    for (Frame f : Frame.getFrames()) f.dispose();
  }

  static void post(AWTEvent e) throws Exception {
    Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(e);
    flush();
  }

  static void flush() throws Exception {
    Toolkit.getDefaultToolkit().sync();
    EventQueue.invokeAndWait(() -> {});
  }

  /** A click on a button or a menu item. */
  static void click(Object source) throws Exception {
    post(new ActionEvent(source, ActionEvent.ACTION_PERFORMED, ""));
  }

  static void mouse(Component c, int id, int x, int y, int clicks) throws Exception {
    post(new MouseEvent(c, id, System.currentTimeMillis(), 0, x, y, clicks, false));
  }

  static void choose(Choice ch, int index) throws Exception {
    ch.select(index);
    post(new ItemEvent(ch, ItemEvent.ITEM_STATE_CHANGED, ch.getItem(index), ItemEvent.SELECTED));
  }

  static void waitFor(BooleanSupplier condition) throws Exception {
    long end = System.currentTimeMillis() + 10000;
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end) fail("timed out");
      Thread.sleep(20);
      flush();
    }
  }

  static int rgb(Image img, int x, int y) {
    return ((BufferedImage) img).getRGB(x, y) & 0xffffff;
  }
}
