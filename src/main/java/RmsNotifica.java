/*
 * Asks the user to confirm deleting all stored data. NO goes back to the system menu, while SI
 * destroys the database, shows an alert and exits the application.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

public class RmsNotifica extends Form implements CommandListener
{
    MainMidlet main;
    Command si,no;
    
    RmsNotifica(MainMidlet main)
    {
        super("DELETE RMS");
        this.main = main;
        
        si = new Command("SI" ,Command.OK, 1);
        no = new Command("NO" ,Command.BACK, 2);
        
        append("SEI SICURO DI VOLER ELIMINARE TUTTI I DATI MEMORIZZATI FINO AD ORA?");
        addCommand(si);
        addCommand(no);
        this.setCommandListener(this);
    }
     public void commandAction(Command c, Displayable s)
     {
        if (c == no)
            main.System();
        if (c == si)
        {
            // A fresh database object is created just to perform the deletion.
            DB data = new DB(main);
            data.Destroy();
            main.Alert("L'applicazione verra' chiusa.Riavviarla", 
                       "L'applicazione verra' chiusa.Riavviarla", 1);
           // Exits right after the deletion, so the application has to be restarted.
           main.destroyApp(true);
        }
     }
    
}
