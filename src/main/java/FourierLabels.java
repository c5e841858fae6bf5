/**
*
* <p>
*   Meddelanden p&aring; de olika spr&aring;ken.
* <p>
*/
public final class FourierLabels
{

   /**
    * Each array holds one entry per language, English at index 0 and Swedish at index 1 as listed
    * in LANG; Fourier.changeMessages reads every array at the same index, so all arrays must keep
    * this order and length.
    */
   static final String[] LANG     = { "English", "Svenska" };
   static final String[] SEL_LANG = { "Select language:",         
                                      "V\u00e4lj spr\u00e5k:" };
   /**
    * HELP serves both as the Help button label and as the help window title.
    */
   static final String[] HELP     = { "Help", "Hj\u00e4lp" };
   static final String[] NEW_WAVE = { "Create", "Skapa" };
   static final String[] ADD      = { "Add to list", "L\u00e4gg till" };
   static final String[] DEL      = { "Delete from list", "Ta bort" };
   static final String[] PLOT     = { "Plot", "Rita" };
   static final String[] CLEAR    = { "Clear", "Rensa" };
   static final String[] AMP      = { "Amplitude =", "Amplitud =" };
   static final String[] FREQ     = { "Frequency =", "Frekvens =" };
   static final String[] LBL_NEWWAVE = 
                           { "New wave", "Ny v\u00e5g" };
   static final String[] SELECT   = 
                           { "Select wave(s):", "V\u00e4lj v\u00e5g(or)" };  
   static final String[] PLOT_SUM = 
                           { "Plot sum of:", "Rita summan av:" };
   static final String[] PREDEF   = 
                           { "Predefined:", "F\u00e4rdiga" };
   /**
    * Prompt shown as item 0 of the preset chooser; itemStateChanged ignores that item.
    */
   static final String[] SELECT_PRE = 
                           { "Select a wave", "V\u00e4lj v\u00e5g" };
   /**
    * These three fill preset items 1 to 3 in this order, matching the cases in
    * Fourier.itemStateChanged that pick the square, slope and sawtooth vectors.
    */
   static final String[] SQUARE   = { "Square wave", "Fyrkant" };
   static final String[] SLOPE    = { "Slope wave", "Sluttning" };
   static final String[] SAWTOOTH = { "Sawtooth", "S\u00e5gtand" };

   /**
    * One array of paragraphs per language; HelpDialog.setHelpText separates the entries with blank
    * lines, and an entry may also hold its own line break.
    */
   static final String[][] HELPTEXT = {
   { 
  "Select sine waves from the list to the left and add them to the list " +
  "to the right by clicking the \"Add to list\" button.",
  "When you click the \"Plot\" button the sum of the waves in the right " +
  "list will be plotted.\n" +
  "By clicking on waves in the right list you may select to add up just " +
  "the selected ones.",
  "If you don't find your \"favourite\" wave in the list you can create " +
  "it by entering values for amplitude and frequency and then click the " +
  "\"Create\" button. The new wave will then appear at the bottom of " +
  "the left list.",
  "There are some predefined sums in the listbox. Select an item from " +
  "the listbox and the corresponding waves will appear in the list to the " +
  "right.",
  "The button \"Delete from list\" will delete selected waves from the " +
  "list to the right."
   },
      { "V\u00e4lj sinusv\u00e5gor fr\u00e5n v\u00e4nstra listan och l\u00e4gg till dem i den " +
  "h\u00f6gra med \"L\u00e4gg till\"-knappen.",
  "N\u00e4r du klickar p\u00e5 \"Ritat\"-knappen plottas summan av v\u00e5gorna i den " +
  "h\u00f6gra listan.\n" +
  "Om du klickar p\u00e5 v\u00e5gor i den h\u00f6gra listan kan du v\u00e4lja att bara summera " +
  "de som \u00e4r markerade.",
  "Om du inte hittar din \"favoritv\u00e5g\" i listan kan du skapa den genom att " +
  "ange v\u00e4rden f\u00f6r amplitud och frekvens och sedan kicka p\u00e5 " +
  "\"Skapa\"-knappen. Den nya v\u00e5gen hamnar sist i den v\u00e4nstra listan.",
  "Det finns n\u00e5gra f\u00e4rdiga summor i listrutan. V\u00e4lj en summa i " +
  "listrutan och motsvarande v\u00e5gor visas i h\u00f6gra listan.",
  "Knappen \"Ta bort\" tar bort markerade v\u00e5gor fr\u00e5n den h\u00f6gra listan."
   } };

}
