/**
* This class contains all the labels used in the
* applet as arrays to handle both English and Swedish
*/
public final class TrigTestLabels{
    /**
     * Every array here is indexed by language in this order, 0 for English and 1 for Swedish,
     * which TrigTest uses as selLang.
     */
    static final String[] LANG = {"English","Svenska"};
    static final String[] SEL_LANG = {"Select language:",
        "V\u00e4lj spr\u00e5k:"};
    static final String[] BTN_START = {"Start","Starta"};
    static final String[] BTN_NEXT = {"Next","N\u00e4sta"};
    static final String[] BTN_HELP = {"Help","Hj\u00e4lp"};
    static final String[] BTN_ANSWER = {"Answer","Svara"};
    static final String[] BTN_RESULT = {"Result","Resultat"};
    static final String[] SEL_ANS = {"Pick an answer","Ange ett svar"};
    static final String[] TIME = {"Time","Tid"};
    /**
     * The second index is the question type that makeNewQuestion chooses: 0 angle, 1 sine, 2
     * cosine, 3 tangent.
     */
    static final String[][] QUESTION = {{"What's the angle?","What is sin(a)?","What is cos(a)?","What is tan(a)?"},
        {"Hur stor \u00e4r vinkeln?","Hur mycket \u00e4r sin(a)?","Hur mycket \u00e4r cos(a)?",
        "Hur mycket \u00e4r tan(a)?"} };
    static final String[] RIGHT_ANS = {"Correct","R\u00e4tt"};
    /**
     * The correct choice's label is appended directly after this text, so it ends with a space.
     */
    static final String[] WRONG_ANS = {"Incorrect. The correct answer is: ","Fel. Det r\u00e4tta svaret \u00e4r: "};
    /**
     * [lang][0] is the dialog title. [lang][1] goes between the number of correct answers and
     * MAXQUEST, for example "7 correct answers of 10".
     */
    static final String[][] RESULT = { {"Result"," correct answers of "}, {"Resultat"," r\u00e4tt svar av "}};
    /**
     * Each language holds the help text as four sentences, passed whole to the help dialog.
     */
    static final String[][] HELP = {{"Start the test by clicking " +
        "the \"Start\" button.",
        "Read the question at the top of the applet " +
        "and select the right answer from the list to the right.",
        "Answer by clicking the \"Answer\" button. " +
        "Go to the next question by clicking the \"Next\" button.",
        "When all questions have been answered you will get your " +
        "total score."},
        {"Starta testet genom att klicka p\u00e5 \"Start\"-knappen.",
        "L\u00e4s fr\u00e5gan som visas \u00f6verst i appleten och v\u00e4lj" +
        " r\u00e4tt svar fr\u00e5n listan till h\u00f6ger.",
        "Besvara fr\u00e5gan genom att klicka p\u00e5 \"Svara\"-knappen. " +
        "G\u00e5 till n\u00e4sta fr\u00e5ga med \"N\u00e4sta\"-knappen.",
        "N\u00e4r alla fr\u00e5gor \u00e4r besvarade visas ditt totala resultat."}};

}
