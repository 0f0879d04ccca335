/*
 * Adds a new expense to one category by turning the amount typed as euro and cent fields into
 * cents. That sum is added to the category's running total in the shared Conto. Ok updates memory,
 * shows an alert and resets the form; the save command writes all totals to the record store.
 */
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

public class Insert extends Form implements CommandListener{
    TextField  intero,virgola;
    private Command ok,back,salva;
    MainMidlet main;
    String [] categorie;
    Conto conto;
    ChoiceGroup cat;
    Insert(MainMidlet main,String [] categorie, Conto conto){
        super("Spese");
        this.categorie=categorie;
        this.main=main;
        this.conto=conto;
        intero=new TextField("euro", "0",12, TextField.NUMERIC);
        virgola=new TextField("eurocent", "00", 2, TextField.NUMERIC);
        cat = new ChoiceGroup("Scegli", Choice.EXCLUSIVE, categorie, null);
        this.append("Aggiungi spesa\n");
        this.append(intero);
        this.append(virgola);
        this.append(cat);
        back = new Command("Menù", Command.BACK, 1);
        ok = new Command("Ok", Command.SCREEN, 2);
        salva=new Command("Salva", Command.SCREEN, 3);
        addCommand(ok);
        addCommand(back);
        addCommand(salva);
        setCommandListener(this);
    }
    public boolean modify(int index){
        if(!intero.getString().equals("")&&!virgola.getString().equals("")){
                // Adds to the existing total instead of replacing it, so 1500 stored plus euro "3"
                // and cent "5" (305) leaves 1805.
                conto.setUscite(index,getValue()+conto.getOneEntry(index));
            return true;
        }
        else{
            return false;
        }
    }
    public boolean canModify(){
        if(!intero.getString().equals("")&&!virgola.getString().equals("")){
                return true;
        }
        else{
            return false;
        }
    }
    public int getValue(){
        int value=0;
        if(canModify()){
            // Euro and cent digits are joined, with a "0" inserted when only one cent digit was
            // typed. Too many euro digits exceed the int range, and then parseInt throws
            // NumberFormatException.
            value=Integer.parseInt(intero.getString()+(virgola.getString().length()<2?"0":"")+virgola.getString());
        }
        return value;
        
    }
    
    public void commandAction(Command c, Displayable s) {
        if (c == ok ) {
                         if(modify(cat.getSelectedIndex())){
                             main.Alert("Record Modificato","Out",1);
                         }
                         else{
                             main.Alert("Ricontrolla i Dati","Error",0);
                         }
                         // The form goes back to a zero amount and the first category whether or
                         // not the add succeeded.
                         intero.setString("0");
                         virgola.setString("00");
                         cat.setSelectedIndex(0, true);
        }
        if ( (c==back)  ){
            main.MainMenu();
        }
         if ( (c==salva )  ) {
            DB data= new DB(main);
            data.writeRMS(conto);
         }
    }  
}
