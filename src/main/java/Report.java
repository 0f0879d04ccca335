/*
 * Builds a read-only report form of the money spent per category, the total spent and the category
 * with the highest spending, all computed once when the form is created. The back command returns
 * to the main menu.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

public class Report extends Form implements CommandListener
{
    
    Command back;
    MainMidlet main;
    Conto conto;
    Categories cat;
    
    
    Report(MainMidlet main, Conto conto, Categories cat)
    {
        super("Report");
        this.main = main;
        this.conto = conto;
        this.cat = cat;        
        back = new Command("Men\u00f9", Command.BACK, 1);
        addCommand(back);
        // The content is appended here, so the report shows the data as it stood when this form
        // was built.
        genera();        
        this.setCommandListener(this);
    }
    // Inserts a comma before the last two digits (amounts are stored in cents)
    public String getVirgola(int value)
    {
        // Pads to at least three digits so a digit always precedes the comma, e.g. 5 becomes "005"
        // and then "0,05", while 1234 gives "12,34".
        String originale = (value<10?"00":value<100?"0":"")+value;
        String temp = "";
        for (int i=0;i< originale.length();i++)
        {
            if (i == originale.length()-2)
                temp = temp+",";
            temp = temp + originale.charAt(i);
        }
        return temp;
    }
    public void genera()
    {
        String categorie[] = cat.getCategories();
        String catmax = "";
        int tot = 0,max=0;
        append("Uscite\n");
        // Category i is assumed to match entry i in the account.
        for (int i=0;i<categorie.length;i++)
        {            
            append(categorie[i]+" "+getVirgola(conto.getOneEntry(i))+"\n");
            tot=tot+conto.getOneEntry(i);
            // The strict comparison keeps the first category on ties, and catmax stays empty when
            // no entry exceeds zero.
            if (conto.getOneEntry(i)>max)
            {
                max = conto.getOneEntry(i);
                catmax = categorie[i];
            }
        } 
        append("Totale Spese Uscita: "+getVirgola(tot)+"\n");
        append("Cat. spesa > in uscita: "+catmax+"\n");
        
    }
    public void commandAction(Command c, Displayable s)
    {
        if (c == back) 
            main.MainMenu();
    }
}
