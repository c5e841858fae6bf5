/*
 * Builds the main window: a fixed 640×480 AWT frame whose CardLayout panel holds the four activity
 * panels and an about text area, switched from the Activity menu. The menu items are created with
 * Swedish labels. After the frame is shown, changeLang overwrites them from strMenu for
 * currentLang, which starts as English, and tells three activities to relabel their own messages.
 * currentActivity and currentLang are the shared state: changeActivity records the card name, and
 * changeTitle turns that name plus the language into the window title. actionPerformed dispatches
 * each menu click by comparing the event source with the stored menu items.
 */
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

import javax.swing.ImageIcon;

public class Mathplets2000 extends Frame implements ActionListener {
  MenuBar mbar;
  Menu menu, menuAbout, menuLang;
  MenuItem m0, m1, m2, m3, m4, ml, mSv, mEn, mOm;
  CardLayout cl;
  Panel p;
  Trig trig;
  TrigFunc trigFunc;
  TrigTest trigTest;
  Fourier fourier;
  TextArea tAbout = new TextArea("", 5, 5, TextArea.SCROLLBARS_VERTICAL_ONLY);

  final byte ENGLISH = 0, SWEDISH = 1;
  /**
   * Row index is the language byte (ENGLISH 0, SWEDISH 1). Column positions are fixed: 0 is the
   * activity menu, 1–4 are the activities (used both as item labels and window titles), 5 is exit,
   * 6 is the language menu, 9 is about and 10 is the general title. Both rows must keep this
   * order, because changeLang and changeTitle read by index.
   */
  final String[][] strMenu = {
	/* English */
	{"Activity", "Trigonometry basics",	 
	 "Trigonometric functions", "Test yoyr skills",
	 "Fourier synthesis", "Exit",
	 "Language/Språk", "Svenska", "English",
	 "About", "Trigonometry"},
	/* Svenska */
	{"Aktivitet", "Trigonometriska grunder",
	 "Trigonometriska funktioner", "Testa dig",
	 "Fouriersyntes", "Avsluta",
	 "Språk/Language", "Svenska", "English",
	 "Om", "Trigonometri"}	
  };
  /**
   * Indexed by currentLang just like strMenu, so the English text must stay at index 0 and the
   * Swedish text at 1.
   */
  final String[] sAbout = {
        "This program shows some basics of trigonometry and trigonometric functions. There is also one activity where you can test your understandig of this.\n\nThe program is made by Anna Berg, http://anna-berg.example . You have the right to use it for non-commercial educational purposes.\n\nOriginally these activities were made as java applets for the Virtual School project by the European Union back in the year 2000. This version is compiled as a standalone java application in 2015.",
        "Det här programmet visar några grunder inom trigonometri och trigonometriska funktioner. Det finns också en aktivitet där du kan testa vad du lärt dig.\n\nProgrammet är skapat av Anna Berg http://anna-berg.example . Du har rätt att använda programet för icke-kommersiell utbildning.\n\nUrsprungligen skapades aktiviterna som java appletar för Europeiska Unionens projekt Virtual School år 2000. Den här versionen är kompilerad som ett fristående javaprogram år 2015."
  };
  byte currentLang = ENGLISH;
  String currentActivity = "trig";
  
  public static void main(String[] args) {
    new Mathplets2000();
  }
  
  public Mathplets2000() {
    setTitle(strMenu[currentLang][10]);
    setSize(640, 480);
    setResizable(false);
    
    /* Exit when clicking the close-box */
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
	System.exit(0);
      }
    });
	
    /* Setup card layout */
    cl = new CardLayout(10, 10);
    p = new Panel(cl);
    p.setBackground(Color.WHITE);

    /* Setup menues */
    mbar = new MenuBar();
    menu = new Menu("Aktivitet");
    menuLang = new Menu("Språk");
    menuAbout = new Menu("Om...");
    
    m1 = new MenuItem("Trigonometriska grunder");
    m1.addActionListener(this);
    menu.add(m1);
    m2 = new MenuItem("Trigonometriska funktioner");
    m2.addActionListener(this);
    menu.add(m2);
    m3 = new MenuItem("Testa dig");
    m3.addActionListener(this);
    menu.add(m3);
    m4 = new MenuItem("Fourier syntes");
    m4.addActionListener(this);
    menu.add(m4);
    // AWT draws a MenuItem labelled "-" as a separator line, so no listener is attached to it.
    ml = new MenuItem("-");
    menu.add(ml);
    m0 = new MenuItem("Avsluta");
    m0.addActionListener(this);
    menu.add(m0);

    mSv = new MenuItem("Svenska");
    mSv.addActionListener(this);
    menuLang.add(mSv);
    mEn = new MenuItem("English");
    mEn.addActionListener(this);
    menuLang.add(mEn);

    mOm = new MenuItem("Om");
    mOm.addActionListener(this);
    menuAbout.add(mOm);
    
    mbar.add(menu);
    mbar.add(menuLang);
    mbar.add(menuAbout);
    setMenuBar(mbar);
    
    /* Text for "about" */
    tAbout.setEditable(false);
    tAbout.setText(sAbout[currentLang]);
    
    /* Create applets */
    trig = new Trig();
    trig.init();
    trig.setColors(Color.WHITE, Color.BLACK, Color.BLUE);
    trigFunc = new TrigFunc();
    trigFunc.init();
    trigTest = new TrigTest();
    trigTest.init();
    fourier = new Fourier();
    fourier.init();
    
    // The card names must match the string literals used in actionPerformed and changeTitle;
    // CardLayout shows the first card added ("trig") at start, which matches the initial
    // currentActivity.
    p.add(trig, "trig");
    p.add(trigFunc, "trigFunc");
    p.add(trigTest, "trigTest");
    p.add(fourier, "fourier");
    p.add(tAbout, "about");
    this.add(p);
    this.setVisible(true);
    // Runs once all panels exist, because it calls changeMessages on three of them and replaces
    // the Swedish placeholder labels with the current language.
    changeLang(currentLang);
    
    // set icon
		 try{
			// If the image is missing or fails to load, the exception is printed and the frame
			// keeps its default icon.
			URL u=getClass().getResource("mathlogo.gif");
			setIconImage(new ImageIcon(u).getImage());
            System.out.println("No exception");
		 } catch(Exception ex) {
             System.out.println(ex.toString());
         }
  }
  
  /**
   * Rewrites every localized label, forwards the language to the activities that have messages,
   * and then reapplies the title and about text so that what is on screen matches the new language
   * at once.
   */
  private void changeLang(byte lang) {
    currentLang = lang;
    menu.setLabel(strMenu[currentLang][0]);
    m1.setLabel(strMenu[currentLang][1]);
    m2.setLabel(strMenu[currentLang][2]);
    m3.setLabel(strMenu[currentLang][3]);
    m4.setLabel(strMenu[currentLang][4]);
    m0.setLabel(strMenu[currentLang][5]);
    menuLang.setLabel(strMenu[currentLang][6]);
    menuAbout.setLabel(strMenu[currentLang][9]);
    mOm.setLabel(strMenu[currentLang][9]);
    trigTest.changeMessages(currentLang);
    trigFunc.changeMessages(currentLang);
    fourier.changeMessages(currentLang);
    this.changeTitle(currentActivity);
    tAbout.setText(sAbout[currentLang]);
  }
  
  private void changeActivity(String s) {
    currentActivity = s;
    cl.show(p, s);
    changeTitle(s);
  } 
  
  /**
   * Compares by reference. This matches because every value passed in comes from a string literal,
   * and identical literals are the same interned object. A name that matches none of the five
   * leaves the title unchanged.
   */
  private void changeTitle(String activity) {
    if(activity == "trig") setTitle(strMenu[currentLang][1]);
    else if(activity == "trigFunc") setTitle(strMenu[currentLang][2]);
    else if(activity == "trigTest") setTitle(strMenu[currentLang][3]);
    else if(activity == "fourier") setTitle(strMenu[currentLang][4]);
    else if(activity == "about") setTitle(strMenu[currentLang][10]);
  }

  public void actionPerformed(ActionEvent e) {
    if(e.getSource() == m0) {
      System.exit(0);
    } else if(e.getSource() == m1) {
      changeActivity("trig");
    } else if(e.getSource() == m2) {
      changeActivity("trigFunc");
    } else if(e.getSource() == m3) {
      changeActivity("trigTest");
    } else if(e.getSource() == m4) {
      changeActivity("fourier");
    } else if(e.getSource() == mOm) {
      changeActivity("about");
    } else if(e.getSource() == mSv) {
      changeLang(SWEDISH);
    } else if(e.getSource() == mEn) {
      changeLang(ENGLISH);
    }
  }
}
