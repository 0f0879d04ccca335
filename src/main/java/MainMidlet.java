/*
 * Creates the app's shared state, a DB and one Conto, and switches the display between screens. At
 * start, check(false) loads stored data if the store has records. Otherwise it shows the download
 * screen, whose thread calls check again with its result. Riempi loads names and amounts, builds
 * the single Categories screen reused by later calls, and shows the intro. The other screens are
 * built anew on each call but share conto and the category array.
 */
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class MainMidlet extends MIDlet{

    Display display = Display.getDisplay(this);
    Categories cate;
    String [] categorie;
    Conto conto = new Conto();
    DB data=new DB(this);
    
    /** Creates a new instance of MainMidlet */
    public MainMidlet(){
        check(false);
    }

    public void check(boolean check){
        try {
            if(!check){
                if(!data.isEmpty()){
                    Riempi();
                }
                else{
                    Download();
                }
            }
            else{
                Riempi();
            }
        }
        catch(Exception e){
        }

    }
    public void Download(){
        display.setCurrent(new Download(this));
    }
    public void Riempi(){
        categorie=data.loadData();
        // loadDataI returns nine amounts, which replace the ten-slot array Conto starts with.
        conto.setUscite(data.loadDataI());
        cate = new Categories(this);
        cate.loadCategories(categorie);
       Present();
    }
    
    public void startApp() {
    }
    public void Present(){
        display.setCurrent(new Presentazione(this));
    }
    public void Credits(){
        display.setCurrent(new Credits(this));
    }
    public void Change(){
        display.setCurrent(new Change(this,cate.getCategories(),conto));
    }
    public void MainMenu(){
        display.setCurrent(new FormMain(this));
    }
    public void Categories(){
        display.setCurrent(cate);
    }
    public void RmsNotifica(){
       display.setCurrent(new RmsNotifica(this));
    }
    public void System(){
        display.setCurrent(new Sistema(this));
    }
    public void Report(){
        display.setCurrent(new Report(this,conto,cate));
    }
    public void Insert(){
        display.setCurrent(new Insert(this,cate.getCategories(),conto));
    }
    public void Alert(String msg,String title,int type){
        // Type 1 gives an info alert and any other value an error alert; when the alert is
        // dismissed, the display returns to the screen that was current.
        Alert message=new Alert(title, msg, null, AlertType.INFO);
        if(type==1)
            message.setType(AlertType.INFO);
        else
            message.setType(AlertType.ERROR);
        display.setCurrent(message);
    }
    public void pauseApp() {
    }
    
    public void destroyApp(boolean unconditional) {
        notifyDestroyed();
    }
    
}
