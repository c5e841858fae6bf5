/*
 * Separate top-level window filled by a read-only, vertically scrolling text area; callers set its
 * text and show it, and closing the window disposes it. main opens a sample dialog for standalone
 * testing.
 */
import java.awt.Frame;
import java.awt.TextArea;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

/**
*   HelpDialog.java
* <p>
*   F&ouml;nster som visar en hj&auml;lptext.
* <p>
*/

public class HelpDialog extends Frame implements WindowListener
{
   TextArea ta = new TextArea( "", 1, 1, TextArea.SCROLLBARS_VERTICAL_ONLY );

   public static void main( String args[] )
   {
      HelpDialog hd = new HelpDialog( "test dialog", 200, 100 );
      hd.show();
      hd.setHelpText( new String[] { "Detta \u00e4r en hj\u00e4lpdialog.",
                  "H\u00e4r ovanf\u00f6r ska det vara ett mellanrum",
                  "detta \u00e4r den sista texten" } );
   }

   public HelpDialog( String title, int width, int height )
   {
      super( title );

      setBounds( 100, 100, width, height );
      addWindowListener( this );

      ta.setEditable( false );
      add( ta );
   }

   /**
    * Replaces the text with each paragraph followed by a blank line; an empty array leaves the
    * area empty.
    */
   public void setHelpText( String[] text )
   {
      ta.setText( "" );
      for( int i = 0; i < text.length; i++ )
         ta.append( text[i] + "\n\n" );
   }

   public void setHelpText( String text )
   {
      ta.setText( text );
   }

   public void windowOpened( WindowEvent we ){}

   public void windowIconified( WindowEvent we ){}

   public void windowDeiconified( WindowEvent we ){}

   public void windowDeactivated( WindowEvent we ){}

   /**
    * Disposes the frame that raised the event; the other window callbacks do nothing.
    */
   public void windowClosing( WindowEvent we )
   {
      ( ( Frame ) we.getSource() ).dispose();
   }

   public void windowClosed( WindowEvent we ){}

   public void windowActivated( WindowEvent we ){}

}
