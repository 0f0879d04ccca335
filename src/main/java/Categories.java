/*
 * Lets the user rename any of nine expense categories. A name typed in the text field replaces the
 * one picked in the exclusive choice group, both in the backing array and on screen. The array
 * starts with built-in names and is overwritten by loadCategories with stored names. getCategories
 * hands it to the insert, change and report screens. Renames stay in memory until the save command
 * writes the whole array to the record store.
 */
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

public class Categories extends Form implements CommandListener{
    
    String [] categorie= {"Alimentari", "Giornali","Elettronica","Informatica","Fast Food","Videogames","Tasse","Svaghi","Palestra"};

    
    ChoiceGroup cat;
    TextField newname;
    private Command ok,back,save;
    MainMidlet main;
    Categories(MainMidlet main) {
        super("Show Categories");
        this.main=main;
        newname = new TextField("Inserisci il nome della nuova categoria:", "", 15,TextField.ANY );
        cat = new ChoiceGroup("Scegli quale nuova sostituire:", Choice.EXCLUSIVE, categorie, null);
        this.append(newname);
        this.append(cat);
        back = new Command("Menù", Command.BACK, 1);
        ok = new Command("Ok", Command.SCREEN, 2);
        save=new Command("Salva", Command.SCREEN, 3);
       
        addCommand(ok);
        addCommand(back);
        addCommand(save);
        setCommandListener(this);
    }
    public String[] getCategories(){
        return categorie;
    }
     public void loadCategories(String[] catego){
        // Each stored name i is copied into slot i of both the array and the choice group, so
        // catego must have no more entries than the nine built-in names.
        for(int i=0;i<catego.length;i++){
            Modifica(catego[i],i);
            cat.set(i,catego[i],null);
        }
        
    }
    
    public void Modifica(String name, int index){
        categorie[index]=name;
        
    }
    public void commandAction(Command c, Displayable s) {
        if (c == ok ) {
          Modifica(newname.getString(),cat.getSelectedIndex());
          cat.set(cat.getSelectedIndex(), newname.getString(), null);
                         newname.setString("");
                         cat.setSelectedIndex(0, true);
          main.Alert("Modifica avvenuta","Edit",1);            
        }
        if ( (c==back) ){
            main.MainMenu();
        }
        if(c==save){
            DB data = new DB(main);
            data.writeRMS(categorie);
        }
    }


}
