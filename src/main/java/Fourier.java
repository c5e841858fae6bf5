/*
 * Applet that lets the user pick Wave objects, gather them in a plot list and draw their summed
 * value as a curve over x from 0 to 6.28 in a 314 by 200 pixel area. Waves move from the left list
 * (fromList, backed by fromVect) to the right one (toList, backed by toVect), or arrive as a copy
 * of a preset. Each list is kept index-aligned with its vector. Each curve is drawn both to the
 * screen and to an off-screen image that paint copies back, and paint must run once before
 * plotting or clearing because it creates that image. Caption texts come from FourierLabels by
 * language index.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.Point;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Vector;

/**
*   Fourier.java
* <p>
*   Fourierserier g&aring;r att summera n&aring;gra
*   sinusv&aring;gor och f&aring; nya kurvor som inte har sinusform.
*   S&aring;nna summor av sinusv&aring;gor kallas f&ouml;r Fourierserier.
*   Amplituden f&ouml;r en sinusv&aring;g &auml;r v&aring;gens h&ouml;jd
*   till skillnad fr&aring;n frekvensen som &auml;r hur snabbt v&aring;gen
*   pendlar upp och ner.
* <p>
*
* @see     Wave, FourierLabels
*/

public class Fourier extends Applet implements MouseListener,
                MouseMotionListener, ActionListener, ItemListener{

   // Labels:
   // sel_lang     = "Select language:"
   Label    lblSelLang = new Label( FourierLabels.SEL_LANG[0] );
   /**
    * Language chooser; itemStateChanged passes its selected index to changeMessages, so its items
    * must follow the order of the FourierLabels arrays.
    */
   public   Choice chLang      = new Choice();


   // Textf&auml;lt
   TextField amp      = new TextField( "1.0" );
   TextField frekv    = new TextField( "1.0" );

   // Etiketter
   // amplitud   = "Amplitude ="
   Label     amplitud  = new Label( FourierLabels.AMP[0] );
   // frequency  = "Frequency ="
   Label     frequency = new Label( FourierLabels.FREQ[0] );
   // lbl_newwave= "New wave"
   Label     lblCreateNew  = new Label( FourierLabels.LBL_NEWWAVE[0] );

   // Knappar
   Button   btnNewWave = new Button( FourierLabels.NEW_WAVE[0] );

   // select       = "Select wave(s):"
   Label    lblSelFrom = new Label( FourierLabels.SELECT[0] );

   // plot_sum     = "Plot sum of:"
   Label    lblSelTo = new Label( FourierLabels.PLOT_SUM[0] );

   /**
    * Both lists allow multiple selection and show three rows; item k of toList is kept showing
    * element k of toVect, so every change to one is made to the other as well.
    */
   List toList    = new List( 3, true );
   List fromList  = new List( 3, true );

   // add     = "Add to list"
   Button   btnAddWave  = new Button( FourierLabels.ADD[0] );

   // del     = "Delete from list"
   Button   btnDelWave  = new Button( FourierLabels.DEL[0] );

   // predef  = "Predefined:"
   Label    lblPredef = new Label( FourierLabels.PREDEF[0], Label.RIGHT );
   /**
    * Preset chooser: item 0 is a prompt, and items 1 to 3 select the square, slope and sawtooth
    * vectors in itemStateChanged.
    */
   Choice   preSel = new Choice();

   // plot   = "Plot"
   Button   btnDrawWave = new Button( FourierLabels.PLOT[0] );

   // clear   = "Clear"
   Button   btnClearScr = new Button( FourierLabels.CLEAR[0] );

   // koordinater f&ouml;r musens position
   Label    lblCoordsX = new Label( "" );
   /**
    * Both readouts are set by mouseMoved and are blank while the pointer is outside the plot
    * frame.
    */
   Label    lblCoordsY = new Label( "" );

   // help    = "Help"
   Button btnHelp = new Button( FourierLabels.HELP[0] );

   // Vektorer foer de f&auml;rdiga vaagtyperna
   final Vector   square  = new Vector( 4 );
   /**
    * These template vectors are not edited after init; itemStateChanged hands out clones, so
    * deleting from toVect leaves them intact.
    */
   final Vector   slope   = new Vector( 4 );
   final Vector   sawtooth= new Vector( 4 );

   // Vektorer som h&aring;ller de v&aring;gor som ska plottas
   Vector   toVect      = new Vector();
   /**
    * Candidate waves, in the same order as fromList; init adds 20 and Create appends more.
    */
   Vector   fromVect    = new Vector();

   Panel    pSouth   = new Panel();  Panel pTools   = new Panel();
   Panel    pAuthor  = new Panel();
   Panel    pLabels  = new Panel();
   Panel    pLists   = new Panel();
   Panel    pButtons = new Panel();

   Panel    pEast    = new Panel();

   // F&auml;rger som stegas upp n&auml;r man plottar
   Color    colors[] = { Color.black, Color.red, Color.orange,
                       Color.green, Color.blue };

   /**
    * Index into colors for the next plot; it advances after each plot, so five plots in a row get
    * different colors and the sixth reuses black.
    */
   int      currCol = 0;

   /**
    * The background color is used to wipe both the screen and the off-screen image; the foreground
    * color draws the axes.
    */
   Color bgCol = Color.white,
         fgCol = Color.black;

   /**
    * Help window created with the applet but shown only by the Help button; changeMessages
    * retitles it and replaces its text.
    */
   HelpDialog hd = new HelpDialog( "Fourier", 300, 200 );

   /**
    * Off-screen copy of every plotted curve, created in the first paint at the applet's size at
    * that moment; imgGr draws into it and stays null until then.
    */
   Image img;
   Graphics imgGr;


   public Fourier()
   {
   }

   /**
    * Registers the listeners, builds the preset and candidate waves and lays out the controls,
    * with the tools along the south edge and the lists and their buttons on the east.
    */
   public void init()
   {
      setBackground( bgCol );

      addMouseMotionListener( this );

      btnAddWave.addActionListener( this );
      btnDelWave.addActionListener( this );
      btnDrawWave.addActionListener( this );
      btnClearScr.addActionListener( this );
      btnNewWave.addActionListener( this );
      btnHelp.addActionListener( this );

      // Generera de predefinierade v&aring;gfunktionerna
      square.addElement( new Wave( 1.0, 1 ) );
      // The square set uses odd frequencies with amplitudes close to 1/n, e.g. 0.143 for n = 7.
      square.addElement( new Wave( 0.333, 3 ) );
      square.addElement( new Wave( 0.2, 5 ) );
      square.addElement( new Wave( 0.143, 7 ) );

      slope.addElement( new Wave( 1.0, 1 ) );
      // The slope set uses every frequency from 1 to 4 with amplitude 1/n.
      slope.addElement( new Wave( 0.5, 2 ) );
      slope.addElement( new Wave( 0.333, 3 ) );
      slope.addElement( new Wave( 0.25, 4 ) );

      sawtooth.addElement( new Wave( 1.0, 1 ) );
      // The sawtooth set uses odd frequencies with amplitudes that alternate in sign and fall
      // faster than the square set's.
      sawtooth.addElement( new Wave( -0.111, 3 ) );
      sawtooth.addElement( new Wave( 0.04, 5 ) );
      sawtooth.addElement( new Wave( -0.02, 7 ) );

      // Item order must match the case numbers in itemStateChanged and the rebuild in
      // changeMessages.
      preSel.addItem( FourierLabels.SELECT_PRE[0] );
      preSel.addItem( FourierLabels.SQUARE[0] );
      preSel.addItem( FourierLabels.SLOPE[0] );
      preSel.addItem( FourierLabels.SAWTOOTH[0] );
      preSel.addItemListener( this );

      // Fyll fromVect med v&aring;gfunktioner att v&auml;lja mellan
      for( int i = 1; i <= 10; i++ )
      {
         // Each pass adds a positive and a negative wave of frequency i, e.g. i = 4 gives
         // amplitudes 0.25 and -0.25, so 20 waves result and item k of fromList is element k of
         // fromVect.
         fromVect.addElement( new Wave( 1.0/i, i ) );
         fromList.addItem( fromVect.lastElement().toString() );
         fromVect.addElement( new Wave( -1.0/i, i ) );
         fromList.addItem( fromVect.lastElement().toString() );
      }

      // A double click on an entry adds the selection; see mouseClicked.
      fromList.addMouseListener( this );

      setLayout( new BorderLayout( 20, 20 ) );

      pSouth.setLayout( new BorderLayout( 5, 5 ) );
      // Two rows of six cells are filled row by row, so each caption sits above its control:
      // amplitude and frequency over their fields, New wave over Create, and the x readout over
      // the y readout.
      pTools.setLayout( new GridLayout( 2, 6, 5, 5 ) );

      pTools.add( btnDrawWave );
      pTools.add( lblCoordsX );

      pTools.add( lblCreateNew );
      pTools.add( amplitud );
      pTools.add( frequency );
      // A blank cell keeps Help in the last column of the second row.
      pTools.add( new Label() );
      pTools.add( btnClearScr );
      pTools.add( lblCoordsY );
      pTools.add( btnNewWave );
      pTools.add( amp );
      pTools.add( frekv );
      pTools.add( btnHelp );

      pSouth.add( pTools );

      add( pSouth, "South" );

      pLabels.setLayout( new GridLayout( 1, 2, 5, 5 ) );
      pLabels.add( lblSelFrom );
      pLabels.add( lblSelTo );

      pLists.setLayout( new GridLayout( 1, 2, 5, 5 ) );
      pLists.add( fromList );
      pLists.add( toList );
      pButtons.setLayout( new GridLayout( 2, 2, 5, 5 ) );
      pButtons.add( btnAddWave );
      pButtons.add( btnDelWave );
      pButtons.add( lblPredef );
      pButtons.add( preSel );

      pEast.setLayout( new BorderLayout() );
      pEast.add( pLabels, "North" );
      pEast.add( pLists, "Center" );
      pEast.add( pButtons, "South" );

      add( pEast, "East" );

   }

   // Rita ett koordinatsystem
   // x-axeln ligger vid y = 100
   private void drawCoordSystem( Graphics g ){

      // The scale is 50 pixels per unit on both axes, so the ticks at y = 50 and 150 mark +1 and
      // -1, and the x ticks at 79, 157 and 236 are about 50 times pi/2, pi and 3pi/2.
      g.setColor( fgCol );

      // Rita koordinatsystemet
      g.drawRect( 0, 0, 314, 200 );   // ramen
      g.drawLine( 0, 100, 314, 100 ); // x-axeln

      // markeringar f&ouml;r y-axeln
      g.drawLine( 0, 50, 5, 50 );     // 1,0
      g.drawLine( 0, 150, 5, 150 );   // -1,0

      // markeringar f&ouml;r x-axeln
      g.drawLine( 79, 105, 79, 95 );   // pi/2
      g.drawLine( 157, 105, 157, 95 ); // pi
      g.drawLine( 236, 105, 236, 95 ); // 3pi/2

   }

   /**
    * Copies each selected left-list wave to the end of both toList and toVect, keeping them
    * aligned, then deselects it. The left list keeps its entries, so the same wave can be added
    * more than once; with nothing selected, nothing happens.
    */
   public void addWavesToList(){

      int ind[] = fromList.getSelectedIndexes();

      for( int i = 0; i < ind.length; i++ ){

         toList.addItem( fromList.getItem(ind[i]) );
         toVect.addElement( fromVect.elementAt(ind[i]) );
         fromList.deselect( ind[i] );

      }

   }
   
   

    /**
     * Dispatches on the button that fired; only the Plot and Clear branches draw anything.
     */
    public void actionPerformed( ActionEvent e ){

        if( e.getSource() == btnClearScr ){

            // Clear paints both the screen and the off-screen image with the background, so a
            // later repaint does not bring old curves back, then redraws the axes.
            Graphics g = getGraphics();

            g.setColor( bgCol );
            g.fillRect( 0, 0, getSize().width, getSize().height );
            imgGr.setColor( bgCol );
            imgGr.fillRect( 0, 0, getSize().width, getSize().height );
            drawCoordSystem( g );
            g.dispose();

        } else if( e.getSource() == btnNewWave )
        {
            // Both fields go through the Double constructor; text that is not a number makes it
            // throw NumberFormatException, and no wave is added.
            fromVect.addElement( new Wave (
                new Double( amp.getText() ).doubleValue(),
                new Double( frekv.getText() ).doubleValue()
                )
            );

            fromList.addItem( fromVect.lastElement().toString() );
        } else if( e.getSource() == btnDelWave )
        {

            // Removes the highest selected index first and reads the selection again after each
            // removal, so indices still waiting are not shifted; with 1 and 3 selected, 3 goes
            // first and then 1.
            int[] selected = toList.getSelectedIndexes();
            while( selected.length > 0 )
            {
                toVect.removeElementAt(
                    selected[ selected.length - 1 ] );
                toList.delItem( selected[ selected.length - 1 ] );

                selected = toList.getSelectedIndexes();
            }
        } else if( e.getSource() == btnAddWave ){

            addWavesToList();

        } else if( e.getSource() == btnDrawWave ){

            // Plot sums the selected right-list waves, or all of them when none is selected, at
            // 315 pixel columns, and joins neighbouring points with lines on screen and off
            // screen.
            Graphics g = getGraphics();
            g.setColor( colors[currCol] );
            imgGr.setColor( colors[currCol] );
            // This cycles currCol through the colors, the last wrapping to 0.
            currCol = ++currCol % colors.length;

            // x-steg per pixel; 314 pixlar ger x fr&aring;n 0 till 6,28
            double x_inc = 0.02;

            // The first segment starts on the x axis at x = 0, so a curve whose sum at 0 is not
            // zero begins with a short line from the axis.
            int oldx = 0, oldy = 100;
            int y;
            if( toList.getSelectedIndexes().length > 0 ){
                int[] selected = toList.getSelectedIndexes();

                for( int x = 0; x <= 314; x++ )
                {

                    double x_val = x_inc * x;
                    double y_val = 0;

                    for( int i = 0; i < selected.length; i++ )
                    {
                        // L&auml;gg till funktionsv&auml;rde
                        y_val += ( ( Wave )toVect.elementAt( selected[i] ) ).valueAt( x_val );
                    }

                    // Maps the sum to pixels at 50 per unit around the axis at 100: a sum of 1.0
                    // gives y = 50 and -1.0 gives 150, while sums beyond about plus or minus 2
                    // fall outside the frame.
                    y = ( int )( 100.0 - y_val*50.0 );
                    g.drawLine( oldx, oldy, x, y );
                    imgGr.drawLine( oldx, oldy, x, y );
                    oldx = x;
                    oldy = y;
                }
            } else {

                for( int x = 0; x <= 314; x++ )
                {
                    double x_val = x_inc * x;
                    double y_val = 0;

                    // Loops up to toList's count, so it relies on toVect having the same length;
                    // an empty list leaves y_val at 0 and draws a flat line on the axis.
                    for( int i = 0; i < toList.getItemCount(); i++ )
                    {
                        y_val += ( ( Wave )toVect.elementAt( i ) ).valueAt( x_val );
                    }

                    y = ( int )( 100.0 - y_val*50.0 );
                    g.drawLine( oldx, oldy, x, y );
                    imgGr.drawLine( oldx, oldy, x, y );
                    oldx = x;
                    oldy = y;
                }
            }
            // Only the screen context is released here; imgGr is kept for later plots.
            g.dispose();

        } else if( e.getSource() == btnHelp )
            hd.show();

    }

    /**
     * Index 0 of preSel is the prompt and is ignored. Picking a preset replaces toVect with a
     * clone of its template and rebuilds toList from it, dropping whatever the right list held
     * before.
     */
    public void itemStateChanged ( ItemEvent e ) {

        if( e.getSource() == preSel && preSel.getSelectedIndex() > 0 )
        {
            toVect.removeAllElements();

            switch( preSel.getSelectedIndex() ){
                case 1: 
                    // Vector.clone copies the element references, so later deletions leave the
                    // template vector untouched while its Wave objects are shared.
                    toVect = ( Vector )square.clone(); break;
                case 2: 
                    toVect = ( Vector )slope.clone(); break;
                case 3:
                    toVect = ( Vector )sawtooth.clone(); break;
            }

            toList.removeAll();

            for( int i = 0; i < toVect.size(); i++ )
                toList.addItem( toVect.elementAt(i).toString() );

        } else if( e.getSource() == chLang )
        {
         changeMessages( chLang.getSelectedIndex() );
        }
    }

    /**
     * Sets every caption from the FourierLabels arrays at index lang, which must be valid for
     * them: 0 or 1 with the two languages defined. The preset chooser is emptied and refilled in
     * the same order, so its indices still match itemStateChanged.
     */
    public void changeMessages( int lang )
    {
      lblSelLang.setText( FourierLabels.SEL_LANG[lang] );
      hd.setTitle( FourierLabels.HELP[lang] );
      hd.setHelpText( FourierLabels.HELPTEXT[lang] );
      amplitud.setText( FourierLabels.AMP[lang] );
      frequency.setText( FourierLabels.FREQ[lang] );
      lblCreateNew.setText( FourierLabels.LBL_NEWWAVE[lang] );
      btnNewWave.setLabel( FourierLabels.NEW_WAVE[lang] );
      lblSelFrom.setText( FourierLabels.SELECT[lang] );
      lblSelTo.setText( FourierLabels.PLOT_SUM[lang] );
      btnAddWave.setLabel( FourierLabels.ADD[lang] );
      btnDelWave.setLabel( FourierLabels.DEL[lang] );
      lblPredef.setText( FourierLabels.PREDEF[lang] );
      btnDrawWave.setLabel( FourierLabels.PLOT[lang] );
      btnClearScr.setLabel( FourierLabels.CLEAR[lang] );
      btnHelp.setLabel( FourierLabels.HELP[lang] );
      preSel.removeAll();
      preSel.addItem( FourierLabels.SELECT_PRE[lang] );
      preSel.addItem( FourierLabels.SQUARE[lang] );
      preSel.addItem( FourierLabels.SLOPE[lang] );
      preSel.addItem( FourierLabels.SAWTOOTH[lang] );

    }


   /**
    * The first call creates the off-screen image; every call copies it to the screen and then
    * draws the axes on top, so curves survive repaints.
    */
   public void paint( Graphics g )
   {
     if( img == null ){
       img = createImage( this.getWidth(), this.getHeight() );
       imgGr = img.getGraphics();
     }
     g.drawImage(img, 0, 0, this);
     drawCoordSystem( g );
   }


   /**
    * Converts a pointer inside the 314 by 200 frame to graph units with the plotting scale of 50
    * pixels per unit, e.g. (157, 50) shows x = 3.14 and y = 1.0; outside the frame both readouts
    * are cleared.
    */
   public void mouseMoved( MouseEvent e )
   {
        Point pos = e.getPoint();

        if( pos.x < 314 && pos.y < 200 ){

           double valX = pos.x/50.0;
           double valY = (100 - pos.y)/50.0;

           lblCoordsX.setText( "x = " + valX );
           lblCoordsY.setText( "y = " + valY );

        } else {
           lblCoordsX.setText( "" ); lblCoordsY.setText( "" );
        }
   }

   public void mouseDragged( MouseEvent e ){}

   public void mouseReleased( MouseEvent e ){}

   public void mousePressed( MouseEvent e ){}

   public void mouseExited( MouseEvent e ){}

   public void mouseEntered( MouseEvent e ){}

   /**
    * Only a double click on the left list counts; it adds the current selection just as Add to
    * list does.
    */
   public void mouseClicked( MouseEvent e ){
      if( e.getSource() == fromList && e.getClickCount() > 1 )
         addWavesToList();
   }

    /**
     * Describes the applet parameters as triples of name, format and meaning.
     */
    public String[][] getParameterInfo() {
    String[][] info = {
      {"bgcol",     "6-digit hexnumber", "background color (FFFF99 for yellow)"},
      {"fgcol",     "6-digit hexnumber", "color of text (000099 for darkblue)"},
      {"col1",     "6-digit hexnumber", "1:st color of function"},
      {"col2",     "6-digit hexnumber", "2:nd color of function"},
      {"coln",     "6-digit hexnumber", "n:th color of function"},
    };
    return info;
   }

   public String getAppletInfo(){
     return "Author: Jane Doe, jane@mail.example " +
      "February 2000.";
   }

}
