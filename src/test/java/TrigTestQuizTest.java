/*
 * Tests the quiz panel, reached through m3. Start draws an angle and asks a numbered question with
 * five checkbox answers, Answer grades the ticked one, Next asks the next question, and the tenth
 * answer shows the result and stops the timer. answer ticks the right box or a wrong neighbour,
 * while turn and samePoint compare angles as places on the circle.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class TrigTestQuizTest {
  static final List<String> QUESTIONS =
      Arrays.asList("What's the angle?", "What is sin(a)?", "What is cos(a)?", "What is tan(a)?");
  Mathplets2000 mp;
  TrigTest tt;

  @Before
  public void open() throws Exception {
    mp = Gui.open();
    Gui.click(mp.m3);
    tt = mp.trigTest;
    Gui.waitFor(() -> tt.isShowing() && tt.img != null);
    assertEquals("Test yoyr skills", mp.getTitle());
  }

  @After
  public void close() {
    Gui.closeAll();
  }

  void answer(boolean right) throws Exception {
    // (corrAnswerIndex + 1) % 5 is always another of the five boxes, so a wrong one; index 4 wraps
    // to 0.
    tt.cbxAnswer[right ? tt.corrAnswerIndex : (tt.corrAnswerIndex + 1) % 5].setState(true);
    Gui.click(tt.btnAnswer);
  }

  /** The angle's place on the circle as a fraction of a full turn, 0 up to 1. */
  static double turn(double angle) {
    // Java's % keeps the sign of the dividend: −π/2 gives −0.25, which is shifted to 0.75.
    double t = angle / (2 * Math.PI) % 1;
    return t < 0 ? t + 1 : t;
  }

  static boolean samePoint(double turn1, double turn2) {
    double d = Math.abs(turn1 - turn2);
    // Places close to 0 and close to 1 count as one point, for example 0.0005 and 0.9998.
    return d < 0.001 || d > 0.999;
  }

  @Test
  public void startDrawsAnAngleAndAsksQuestionOneWhileTheTimerCounts() throws Exception {
    Gui.click(tt.btnStart);
    String q = tt.lblQuestion.getText();
    assertTrue(q, q.startsWith("1. ") && QUESTIONS.contains(q.substring(3)));
    Set<String> labels = new HashSet<>();
    for (int i = 0; i < 5; i++) labels.add(tt.cbxAnswer[i].getLabel());
    assertEquals(5, labels.size());
    assertFalse(labels.contains(""));
    double a = tt.dblFracOfPi[tt.prevAngleIndex];
    // The angle's point is drawn at (110 + 100 cos a, 150 − 100 sin a), with rows growing
    // downward.
    assertEquals(0x0000ff,
        Gui.rgb(tt.img, (int) (110 + 100 * Math.cos(a)), (int) (150 - 100 * Math.sin(a))));
    assertTrue(tt.btnAnswer.isEnabled());
    assertFalse(tt.btnStart.isEnabled());
    Gui.waitFor(() -> tt.lblTimer.getText().equals("Time: 0:00:01."));
  }

  @Test
  public void answerTellsRightOrWrongAndNextAsksTheNextQuestion() throws Exception {
    Gui.click(tt.btnStart);
    // Answering with no box ticked gives a prompt and keeps Next disabled.
    Gui.click(tt.btnAnswer);
    assertTrue(tt.hd.isShowing());
    assertEquals("Pick an answer!", tt.hd.ta.getText());
    assertFalse(tt.btnNext.isEnabled());
    answer(false);
    assertEquals("Incorrect. The correct answer is: " + tt.cbxAnswer[tt.corrAnswerIndex].getLabel(),
        tt.lblQuestion.getText());
    assertEquals(0, tt.nrOfCorrAnswers);
    Gui.click(tt.btnNext);
    assertTrue(tt.lblQuestion.getText().startsWith("2. "));
    answer(true);
    assertEquals("Correct", tt.lblQuestion.getText());
    assertEquals(1, tt.nrOfCorrAnswers);
  }

  @Test
  public void theTenthAnswerShowsTheResultAndStartBeginsAgain() throws Exception {
    Gui.click(tt.btnStart);
    for (int q = 1; q <= 10; q++) {
      assertTrue(tt.lblQuestion.getText().startsWith(q + ". "));
      // Even questions are answered right and odd ones wrong, giving 5 of 10.
      answer(q % 2 == 0);
      if (q < 10) Gui.click(tt.btnNext);
    }
    assertTrue(tt.hd.isShowing());
    assertEquals("Result", tt.hd.getTitle());
    // "0:00:0" holds only while the ten answers take under ten seconds.
    assertTrue(tt.hd.ta.getText(), tt.hd.ta.getText().startsWith("5 correct answers of 10\nTime: 0:00:0"));
    assertNull(tt.timer);
    assertFalse(tt.btnNext.isEnabled());
    assertTrue(tt.btnStart.isEnabled());
    // A new start resets the count, so one right answer gives 1.
    Gui.click(tt.btnStart);
    assertTrue(tt.lblQuestion.getText().startsWith("1. "));
    answer(true);
    assertEquals(1, tt.nrOfCorrAnswers);
  }

  @Test
  public void destroyEndsTheTimerThread() throws Exception {
    Gui.click(tt.btnStart);
    Thread timer = tt.timer;
    tt.destroy();
    timer.join(10000);
    assertFalse(timer.isAlive());
  }

  @Test
  public void helpOpensTheHelpDialog() throws Exception {
    Gui.click(tt.btnHelp);
    assertTrue(tt.hd.isShowing());
    assertEquals("Help", tt.hd.getTitle());
    assertTrue(tt.hd.ta.getText().startsWith("Start the test by clicking"));
  }

  @Test
  public void fracOf2piGivesThePlaceOnTheCircle() {
    double pi = Math.PI;
    assertEquals(0.75, tt.fracOf2pi(-pi / 2), 1e-9);
    // 13π/6 is a full turn plus π/6, so the result is 1/12.
    assertEquals(1.0 / 12, tt.fracOf2pi(13 * pi / 6), 1e-9);
    assertEquals(0.5, tt.fracOf2pi(pi), 1e-9);
    assertEquals(0.5, tt.fracOf2pi(-pi), 1e-9);
    assertEquals(0.0, tt.fracOf2pi(2 * pi), 1e-9);
    assertEquals(0.0, tt.fracOf2pi(0), 1e-9);
  }

  @Test
  public void secToStringWritesHoursMinutesAndSeconds() {
    // 3725 = 3600 + 2 · 60 + 5; minutes and seconds take two digits and are followed by a dot.
    assertEquals("1:02:05.", tt.secToString(3725));
    assertEquals("0:00:00.", tt.secToString(0));
    assertEquals("2:59:59.", tt.secToString(2 * 3600 + 59 * 60 + 59));
  }

  @Test
  public void everyQuestionHasFiveDifferentChoicesAndExactlyOneRightAnswer() throws Exception {
    Gui.click(tt.btnStart);
    for (int n = 0; n < 2000; n++) {
      double before = turn(tt.dblFracOfPi[tt.prevAngleIndex]);
      int typeBefore = tt.prevQuestIndex;
      // makeNewQuestion is called directly, skipping Next, so 2000 questions can be checked
      // quickly.
      tt.makeNewQuestion();
      double a = tt.dblFracOfPi[tt.prevAngleIndex];
      int type = tt.prevQuestIndex;
      // A new question must not repeat the previous angle's place or the previous question type.
      assertFalse(samePoint(before, turn(a)));
      assertNotEquals(typeBefore, type);
      String[] labels = new String[5];
      double[] values = new double[5];
      for (int i = 0; i < 5; i++) {
        labels[i] = tt.cbxAnswer[i].getLabel();
        // Angle answers come either as degrees ending in ° or as strings from strFracOfPi, mapped
        // through dblFracOfPi; the other types parse as plain numbers.
        if (type != 0) values[i] = Double.parseDouble(labels[i]);
        else if (labels[i].endsWith("°"))
          values[i] = turn(Math.toRadians(Integer.parseInt(labels[i].replace("°", ""))));
        else values[i] = turn(tt.dblFracOfPi[Arrays.asList(tt.strFracOfPi).indexOf(labels[i])]);
      }
      double right = type == 0 ? turn(a)
          : type == 1 ? Math.sin(a) : type == 2 ? Math.cos(a) : Math.tan(a);
      int rights = 0;
      for (int i = 0; i < 5; i++) {
        // Any two choices must differ by at least 0.001, or, for angles, be different places on
        // the circle.
        for (int j = 0; j < i; j++)
          assertFalse(Arrays.toString(labels), type == 0 ? samePoint(values[i], values[j])
              : Math.abs(values[i] - values[j]) < 0.001);
        // The right value matches within 0.0001, and exactly one box may do so: the one at
        // corrAnswerIndex.
        if (type == 0 ? samePoint(values[i], right) : Math.abs(values[i] - right) < 0.0001) {
          rights++;
          assertEquals(tt.corrAnswerIndex, i);
        }
      }
      assertEquals(Arrays.toString(labels), 1, rights);
    }
  }
}
