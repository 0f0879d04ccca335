/*
 * Shows a fixed credits text with a single back command that returns to a freshly built main menu.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

public class Credits extends Form implements CommandListener{
    StringItem t;
    Command back;
    MainMidlet main;
    Credits(MainMidlet main){
        super("Credits");
        this.main=main;
        back=new Command("Back", Command.BACK, 1);
        // The text item has no label, so only the text itself is shown.
        t=new StringItem(null, "MIDLET REALIZZATA DA ROSSI PAOLO (autore@posta.example) su http://midlet.example/j2me/ altre midlet");
        this.append(t);
        addCommand(back);
        setCommandListener(this);
    }
    public void commandAction(Command c, Displayable d) {
          if ( (c==back) ) {
          main.MainMenu();
       }
    }
}
