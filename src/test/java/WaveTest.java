/*
 * Checks that Wave's value is amp · sin(freq · x − phase) and that its label leaves the phase out.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class WaveTest {

  @Test
  public void valueIsAmpTimesSineOfFreqXMinusPhaseAndLabelLeavesPhaseOut() {
    assertEquals(2, new Wave(2, 3).valueAt(Math.PI / 6), 1e-12);
    assertEquals(0, new Wave(2, 3, Math.PI / 2).valueAt(Math.PI / 6), 1e-12);
    // 2 sin(π/3 − π/2) = 2 sin(−π/6) = −1.
    assertEquals(-1, new Wave(2, 3, Math.PI / 2).valueAt(Math.PI / 9), 1e-12);
    assertEquals("2sin(3x)", new Wave(2, 3, 1).toString());
    assertEquals("0.333sin(1.5x)", new Wave(1.0 / 3, 1.5).toString());
    assertEquals("-0.111sin(3x)", new Wave(-0.111, 3).toString());
  }
}
