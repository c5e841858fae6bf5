/*
 * Runs a ten-question unit-circle quiz as an applet. Each question picks a random angle from a
 * table of multiples of pi/6 and pi/4, draws its radius on a circle, and asks for the angle, sine,
 * cosine or tangent, offering five radio-button choices. actionPerformed drives the round: Start
 * resets and launches the timer thread, Answer scores through checkAnswer, and Next redraws and
 * calls makeNewQuestion. After the tenth answer, presentResult shows the score. Every drawing goes
 * both to the screen and to the off-screen image that paint copies back, so paint must have run
 * before the first drawing call.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class TrigTest extends Applet 
                      implements ActionListener, Runnable, ItemListener{

    // GUI components
    Label lblQuestion = new Label();
    Panel pSouth = new Panel();
    /**
     * Labels start at index 0 of the TrigTestLabels arrays, the English text, until changeMessages
     * switches them.
     */
    Label lblLang = new Label(TrigTestLabels.SEL_LANG[0], Label.RIGHT);
    Choice chLang = new Choice();
    Button btnStart = new Button(TrigTestLabels.BTN_START[0]);
    Button btnHelp = new Button(TrigTestLabels.BTN_HELP[0]);
    Panel pEast = new Panel();
    Label lblAnswer = new Label(TrigTestLabels.SEL_ANS[0]+":");
    CheckboxGroup cbgAnswers = new CheckboxGroup();
    /**
     * There are five choices; cbxAnswer.length sizes every choice loop, and the duplicate-tracking
     * arrays in makeNewQuestion also have five slots.
     */
    Checkbox[] cbxAnswer = new Checkbox[5];
    Button btnAnswer = new Button(TrigTestLabels.BTN_ANSWER[0]);
    Button btnNext = new Button(TrigTestLabels.BTN_NEXT[0]);
    Label lblTimer = new Label();
    /**
     * These are the background, radius, wrong-answer and right-answer colours.
     */
    Color bgCol, fgCol, wrCol, riCol;
    DecimalFormat df4 = new DecimalFormat();
    DecimalFormat df0 = new DecimalFormat();
    static final double PI = Math.PI;
    /**
     * strFracOfPi and dblFracOfPi are parallel arrays: one index gives both the label and the
     * radians. Some entries land on the same point of the circle (-pi and pi, 0 and 2pi), so
     * positions are compared through fracOf2pi.
     */
    final String[] strFracOfPi = {"-pi", "-5pi/6", "-3pi/4", "-2pi/3", "-pi/2", "-pi/3", 
        "-pi/4", "-pi/6", "0", "pi/6", "pi/4", "pi/3", "pi/2", "2pi/3", "3pi/4",
        "5pi/6", "pi", "7pi/6", "5pi/4", "4pi/3", "3pi/2", "5pi/3", "7pi/4", "11pi/6",
        "2pi", "13pi/6", "9pi/4", "7pi/3", "5pi/2"};
    final double[] dblFracOfPi = {-PI, -5*PI/6, -3*PI/4, -2*PI/3, -PI/2, -PI/3, 
        -PI/4, -PI/6, 0.0, PI/6, PI/4, PI/3, PI/2, 2*PI/3, 3*PI/4, 
        5*PI/6, PI, 7*PI/6, 5*PI/4, 4*PI/3, 3*PI/2, 5*PI/3, 7*PI/4, 
        11*PI/6, 2*PI, 13*PI/6, 9*PI/4, 7*PI/3, 5*PI/2};
    /**
     * This is the pool of wrong numeric choices: the standard values of sine, cosine and tangent,
     * including sin(pi/4), sin(pi/3), tan(pi/6) and tan(pi/3).
     */
    final double[] dblPossibleAns = {-1.0, 1.0, 0.0, 0.5,
        Math.sin(PI/4), Math.sin(PI/3), -0.5,
        -Math.sin(PI/4), -Math.sin(PI/3),
        Math.tan(PI/6), Math.tan(PI/3)};
    /**
     * ANGLECOUNT and ANSWERCOUNT must equal the lengths of dblFracOfPi and dblPossibleAns, since
     * random indices are scaled by them.
     */
    final int MAXQUEST = 10, ANGLECOUNT = 29, ANSWERCOUNT = 11;
    int selLang = 0;
    /**
     * Because prevAngleIndex and prevQuestIndex start at 1, the first question avoids the point of
     * -5pi/6 and is never a sine question. corrAnswerIndex stays -1 until a question exists.
     */
    int questNr = 0, prevAngleIndex = 1, prevQuestIndex = 1,
        corrAnswerIndex=-1, nrOfCorrAnswers=0, sec=0;
    Thread timer;
    /**
     * One dialog serves help, the missing-answer warning and the final result.
     */
    HelpDialog hd = new HelpDialog("", 300, 200);
    Image img;
    Graphics imgGr;

    public void init(){
        bgCol = new Color(255,255,255);
        fgCol = Color.blue;
        wrCol = new Color(0xff6666);
        riCol = new Color(0x00CC66);
        btnStart.addActionListener(this);
        btnNext.addActionListener(this);
        btnAnswer.addActionListener(this);
        btnHelp.addActionListener(this);
        pSouth.setLayout(new GridLayout(1, 4 , 5, 5));
        pSouth.add(btnHelp);
        pSouth.add(btnStart);
        // The nine rows hold the prompt, the five choices, Answer, Next and the timer label.
        pEast.setLayout(new GridLayout(9,1,5,5));
        pEast.add(lblAnswer);
        for(int i=0;i<cbxAnswer.length;i++){
            cbxAnswer[i] = new Checkbox("", false, cbgAnswers);
            pEast.add(cbxAnswer[i]);
        }
        pEast.add(btnAnswer);
        pEast.add(btnNext);
        // Answer and Next stay disabled until Start has created a question.
        btnNext.setEnabled(false);
        btnAnswer.setEnabled(false);

        pEast.add(lblTimer);
        setLayout(new BorderLayout(10,10));
        add(pSouth, BorderLayout.SOUTH);
        add(pEast, BorderLayout.EAST);
        add(lblQuestion, BorderLayout.NORTH);
        df4.setMaximumFractionDigits(4);
        df0.setMaximumFractionDigits(0);
        // The decimal separator is forced to '.', so 0.5 shows as 0.5 in every locale.
        DecimalFormatSymbols dfs = new DecimalFormatSymbols();
        dfs.setDecimalSeparator('.');
        df4.setDecimalFormatSymbols(dfs);
        df0.setDecimalFormatSymbols(dfs);
    }

    /**
     * The image is created at the applet's size on the first paint only. Later paints copy back
     * whatever drawCircle and makeNewQuestion drew into it.
     */
    public void paint(Graphics g){
        if(img==null) {
            img = createImage(getWidth(), getHeight());
            imgGr = img.getGraphics();
        }
        g.drawImage(img, 0, 0, this);
    }

    /**
     * The circle is centred at (110,150) with radius 100, and the axes pass through that centre.
     * Filling the 260x260 square first erases the previous radius, on screen and in the image
     * alike.
     */
    private void drawCircle(Graphics gr){
        gr.setColor(bgCol);
        gr.fillRect(0, 0, 260, 260);
        gr.setColor(Color.black);
        gr.drawOval(10, 50, 200, 200);
        gr.drawLine(0, 150, 220, 150);
        gr.drawLine(110, 40, 110, 260);

        imgGr.setColor(bgCol);
        imgGr.fillRect(0, 0, 260, 260);
        imgGr.setColor(Color.black);
        imgGr.drawOval(10, 50, 200, 200);
        imgGr.drawLine(0, 150, 220, 150);
        imgGr.drawLine(110, 40, 110, 260);
    }

    public void actionPerformed(ActionEvent ae){
        // Start events  ---------------------------------------------------
        if(ae.getSource()==btnStart){
            Graphics g = getGraphics();
            g.setColor(bgCol);
            drawCircle(g);
            g.dispose();
            // The choices are cleared and the selection is set to null, so that Answer can tell
            // when nothing has been picked.
            btnNext.setEnabled(false);
            btnAnswer.setEnabled(true);
            btnStart.setEnabled(false);
            for(int i=0;i<cbxAnswer.length;i++){
                cbxAnswer[i].setLabel("");
                cbxAnswer[i].setState(false);}
            cbgAnswers.setSelectedCheckbox(null);
            makeNewQuestion();
            // sec is reset before a new thread starts counting, and each round gets its own
            // thread.
            sec=0;
            timer = new Thread(this);
            lblTimer.setText("");
            timer.start();
        } else

        // Answer ---------------------------------------------------
        if(ae.getSource()==btnAnswer){
            if(questNr<=MAXQUEST){
                if(cbgAnswers.getSelectedCheckbox()==null){
                    hd.setTitle("");
                    hd.setHelpText(TrigTestLabels.SEL_ANS[selLang]+"!");
                    hd.show();
                } else {
                    btnNext.setEnabled(true);
                    btnAnswer.setEnabled(false);
                    checkAnswer();
                } }
            // Once the tenth question has been checked, the timer stops, presentResult reports the
            // score and resets the counters, and Start is enabled for a new round.
            if(questNr==MAXQUEST &&
               cbgAnswers.getSelectedCheckbox()!=null){
                timer.stop();
                timer = null;
                presentResult();
                btnNext.setEnabled(false);
                btnAnswer.setEnabled(false);
                btnStart.setEnabled(true);
            }} else

        // Next ---------------------------------------------------
        if(ae.getSource()==btnNext){
            btnNext.setEnabled(false);
            btnAnswer.setEnabled(true);
            for(int i=0;i<cbxAnswer.length;i++){
                cbxAnswer[i].setLabel("");
                cbxAnswer[i].setState(false);}
            cbgAnswers.setSelectedCheckbox(null);
            Graphics g = getGraphics();
            drawCircle(g);
            g.dispose();
            makeNewQuestion();
        } else

        // Help  ---------------------------------------------------
        if(ae.getSource()==btnHelp){
            hd.setTitle(TrigTestLabels.BTN_HELP[selLang]);
            hd.setHelpText(TrigTestLabels.HELP[selLang]);
            hd.show();
        }
    }

    /**
     * The selected checkbox is compared by identity with the one holding the correct label. A
     * wrong answer shows that label in the prompt.
     */
    void checkAnswer(){
        if(cbgAnswers.getSelectedCheckbox()==cbxAnswer[corrAnswerIndex]){
            nrOfCorrAnswers++;
            lblQuestion.setBackground(riCol);
            lblQuestion.setText(TrigTestLabels.RIGHT_ANS[selLang]);
        } else {
            lblQuestion.setBackground(wrCol);
            lblQuestion.setText(TrigTestLabels.WRONG_ANS[selLang] +       
                                cbxAnswer[corrAnswerIndex].getLabel());
        }
    }
   
    /**
     * Returns the angle as a fraction of a full turn: -pi/2 gives 0.75 and 13pi/6 gives 1/12.
     * 2pi lies at the same point as 0 and gives 0.
     */
    double fracOf2pi(double angle){
        while(angle<0) angle += 2*PI;
        // The -0.0001 tolerance wraps values just under 2pi to 0. For example, 9pi/4 ≈ 7.0686
        // drops once to 0.7854, and 0.7854/2pi = 0.125.
        while (angle - 2 * PI > -0.0001) 
            angle -= 2 * PI;
        return angle / (2 * PI);
    }

    /**
     * This method draws the radius, sets the prompt, and fills all five choices with distinct
     * labels, one of them correct at corrAnswerIndex. It increments questNr, which actionPerformed
     * compares with MAXQUEST.
     */
    void makeNewQuestion(){
        int angleIndex;
        // The angle is redrawn until it lands on a different point of the circle from the previous
        // question. Comparing fractions of a turn makes -pi and pi count as the same point.
        do{
            angleIndex = (int) (ANGLECOUNT*Math.random()); // 0-28
        } while(Math.abs(fracOf2pi(dblFracOfPi[prevAngleIndex])
                       - fracOf2pi(dblFracOfPi[angleIndex])) < 0.001);
        double cos = Math.cos(dblFracOfPi[angleIndex]);
        double sin = Math.sin(dblFracOfPi[angleIndex]);
        prevAngleIndex = angleIndex;
        // 0=Angle, 1=Sine, 2=Cosine, 3=Tangent
        int questType;
        // The question type always differs from the previous one. Tangent is asked only when the
        // cosine is at least 0.001, which excludes pi/2, 3pi/2 and every angle on the left half.
        do { 
            questType = (int)(4*Math.random());
        } while (questType==prevQuestIndex || (cos<0.001 && questType==3));
        prevQuestIndex = questType;
        questNr++;
        // Screen y grows downward, so sin is subtracted. For pi/6: x = (int)(110+86.6) = 196 and y
        // = 150-50 = 100.
        int xPos = (int) (110 + 100 * cos);
        int yPos = (int) (150 - 100 * sin);
        // The radius and its end dot are drawn on screen and in the off-screen image alike.
        Graphics g = getGraphics();
        g.setColor(fgCol);
        g.drawLine(110, 150, xPos, yPos);
        g.fillOval(xPos-3, yPos-3, 7, 7);
        g.dispose();

        imgGr.setColor(fgCol);
        imgGr.drawLine(110, 150, xPos, yPos);
        imgGr.fillOval(xPos-3, yPos-3, 7, 7);
        // The prompt's background is reset from the right or wrong colour of the previous answer.
        lblQuestion.setBackground(bgCol);
        lblQuestion.setText(
            questNr+". "+TrigTestLabels.QUESTION[selLang][questType]);
        // Calculate possible answer  ----------------
        if(questType==0) {
            // 50% between angle in pi/rad or degrees
            corrAnswerIndex = (int)(cbxAnswer.length*Math.random());
            // The correct answer's slot is random. Its position, as a fraction of a turn, seeds
            // the duplicate check for the other choices.
            double fracOf2Pi = fracOf2pi(dblFracOfPi[angleIndex]);
            if(Math.random()>0.5){
                cbxAnswer[corrAnswerIndex]
                    .setLabel(strFracOfPi[angleIndex]);
            } else {
                // Truncation can fall just short. For pi/6, 0.08333*360 is 29.99..., which (int)
                // makes 29 and the loop below lifts to 30. Results run from 0 to 330.
                int angle = (int) (fracOf2Pi * 360);
                // Round away from zero to a multiple of 5
                while(angle%5 != 0)
                    if(angle>0) angle++; else angle--;
                cbxAnswer[corrAnswerIndex]
                    .setLabel(angle+"" +'\u00b0');
            }
            // Other answers
            double[] savedAnsAngles = {-1.1, -1.1, -1.1, -1.1, -1.1};
            int nextFreeAngle=0;
            savedAnsAngles[nextFreeAngle]=fracOf2Pi;
            for(int i=0;i<cbxAnswer.length;i++){
                if(i!=corrAnswerIndex) {
                    int angleInd;
                    double ang;
                    boolean angleExists;
                    do{
                        angleInd = (int) (ANGLECOUNT*Math.random()); // 0-28
                        ang = fracOf2pi(dblFracOfPi[angleInd]);
                        angleExists = false;
                        // Slots 0..i cover every stored angle. When i is past corrAnswerIndex,
                        // slot i still holds the sentinel, which is harmless. No two choices can
                        // name the same point.
                        for(int j=0; j<=i; j++){
                            if(!angleExists &&
                                    Math.abs(ang-savedAnsAngles[j])<0.001) 
                                angleExists = true;
                        }
                    } while(angleExists);
                    nextFreeAngle++;
                    savedAnsAngles[nextFreeAngle] = ang;
                    if(Math.random()>0.5) {
                        cbxAnswer[i].setLabel(strFracOfPi[angleInd]);
                    } else {
                        // For example, 5pi/4 gives 0.625*360 = 225, which is already a multiple of
                        // 5. 2pi gives 0.
                        int angle = (int) (ang * 360);
                        // Round away from zero to a multiple of 5
                        while(angle%5 != 0)
                            if(angle>0) angle++; else angle--;
                        cbxAnswer[i]
                            .setLabel(angle+"" +'\u00b0');
                    }   
                }}
        } else {
            double corrAns=0.0;
            double savedAns=111.1;
            switch (questType) {
                case 1:
                    corrAns = sin;
                    break;
                case 2: 
                    corrAns = cos;
                    break;
                case 3: 
                    // Tangent is sin/cos; cos is at least 0.001 here because of the type choice
                    // above.
                    corrAns = sin/cos;
                    break;
                default: break;
            }    
            corrAnswerIndex = (int)(cbxAnswer.length*Math.random());
            cbxAnswer[corrAnswerIndex]
                .setLabel(df4.format(corrAns));
            // 11.1 is larger than any value in the pool, so an empty slot never matches a
            // candidate.
            double[] savedAnswers = {11.1, 11.1, 11.1, 11.1, 11.1};
            int nextFreeAnswer=0;
            savedAnswers[nextFreeAnswer]=corrAns;
            for(int i=0;i<cbxAnswer.length;i++){
                if(i!=corrAnswerIndex) {
                    do{
                        double ans = dblPossibleAns[(int) (ANSWERCOUNT*Math.random())];
                        boolean answerExists = false;
                        for(int j=0; j<=i; j++){
                            // A candidate is a duplicate only when its sign agrees (a zero agrees
                            // with either sign) and its magnitude is within 0.001. For a correct
                            // 0.5, the value -0.5 is allowed but 0.5 is redrawn. The tolerance
                            // also catches a computed sin(pi/6) of 0.49999999999999994.
                            if(savedAnswers[j]*ans>=0){
                                if(!answerExists &&
                                        Math.abs(Math.abs(ans)-Math.abs(savedAnswers[j]))<0.001) 
                                    answerExists = true;
                            }
                        }
                        // continue repeats the do-while(true) with a new random value, and break
                        // leaves it once a distinct label is placed.
                        if(answerExists) continue;
                            else {nextFreeAnswer++;
                            savedAnswers[nextFreeAnswer] = ans;
                            cbxAnswer[i].setLabel(df4.format(ans));
                            break;
                            }
                    } while(true);
                        
                }
            }
        }
    }

    /**
     * The score is shown with the final timer text. Resetting questNr and nrOfCorrAnswers makes
     * the next Start begin at question 1.
     */
    void presentResult(){
        hd.setTitle(TrigTestLabels.RESULT[selLang][0]);
        hd.setHelpText(nrOfCorrAnswers + TrigTestLabels.RESULT[selLang][1] +
             MAXQUEST +"\n"+ lblTimer.getText());
        hd.show();
        questNr=0;
        nrOfCorrAnswers=0;
    }

    /**
     * The interrupt ends run's sleep, and run then returns.
     */
    public void destroy(){
        if(timer!=null)
            timer.interrupt();
        timer = null;
    }

    /**
     * The result reads hours:mm:ss. with a trailing period. For example, 3725 gives hours 1, min
     * 125/60 = 2 and sec 5, so "1:02:05.".
     */
    String secToString(int sec){
        int hours = sec/3600;
        int min = (sec%3600)/60;
        sec = sec%60;
        String timeStr = hours+":";
        timeStr += (min<10)?"0"+min+":":min+":";
        timeStr += (sec<10)?"0"+sec+".":sec+".";
        return timeStr;
    }

    /**
     * Updates the timer label and adds one to sec about once a second, until destroy interrupts it.
     */
    public void run(){
        // The label is updated before sleeping, so the first display shows 0 seconds.
        while(true){
            lblTimer.setText(TrigTestLabels.TIME[selLang] + ": " +
                             secToString(sec));
            try{
            Thread.sleep(1000);
            } catch(InterruptedException ie){ return; }
            sec++;
        }
    }

    /**
     * The chosen index selects the entry of every TrigTestLabels array, in the order of LANG.
     */
    public void itemStateChanged(ItemEvent ie){
        if(ie.getSource()==chLang){
            selLang = chLang.getSelectedIndex();
            changeMessages(selLang);
        }
    }
    
    /**
    *  Change the messages to the language selected
    */
    public void changeMessages(int selLang){
        // The field is stored as well as the labels, so later prompts, dialogs and results use the
        // new language. The question prompt changes only with the next question.
        this.selLang = selLang;
        lblLang.setText(TrigTestLabels.SEL_LANG[selLang]);
        lblAnswer.setText(TrigTestLabels.SEL_ANS[selLang]+":");
        lblTimer.setText(TrigTestLabels.TIME[selLang]+":");
        btnStart.setLabel(TrigTestLabels.BTN_START[selLang]);
        btnHelp.setLabel(TrigTestLabels.BTN_HELP[selLang]);
        btnAnswer.setLabel(TrigTestLabels.BTN_ANSWER[selLang]);
        btnNext.setLabel(TrigTestLabels.BTN_NEXT[selLang]);
    }


}
