/*
 * Shows a status line while a background thread fetches a fixed HTTP address and tells
 * MainMidlet.check whether any body came back. The thread starts in the constructor, so the
 * request begins as soon as the screen is created. setStato changes the text from that thread and
 * asks for a repaint.
 */
import com.nokia.mid.ui.FullCanvas;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connection;
import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.io.InputConnection;
import javax.microedition.lcdui.Graphics;

public class Download extends FullCanvas implements Runnable{
    String stato="Ready";
    MainMidlet main;
    HttpConnection c=null;
    boolean left=false;
    Thread aggiorna;
    boolean errore=false;
    int x=0;
    boolean isConnected=false;
    Thread connessione= new Thread(this);
    private String URL ="http://server.example/contatore.php";

   public void paint(Graphics g){
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(0, 0, 0);
            g.drawString(stato, 0,getHeight()/2 , Graphics.TOP|Graphics.LEFT);
        }
    Download(MainMidlet main) {
        this.main=main;
         connessione.start();
    }
    public void Scarica(){
        isConnected=true;
    }

    public void run(){
        main.check(getter());
        isConnected=false; 
    }
    public boolean getter(){
        int read;
        String value="";
        try{
        setStato("Connecting");
        c = (HttpConnection)Connector.open(URL);  
        setStato("Connection:Established");
        InputStream stream= ((InputConnection) c).openInputStream();
        setStato("Download:processing");
         setStato("Download:starting");
         // Each byte becomes one char of value; callers only learn whether anything arrived.
         while ((read = stream.read()) != -1) {
             value=value+(char)read;
         }
         System.out.println("value"+value);
         setStato("Download:finish");
         stream.close();
         setStato("Closing Connection");
         setStato("MIDLET AUTORIZZATA");
          ((Connection) c).close();
          }
         catch(IOException e){
             setStato("MIDLET NON AUTORIZZATA");
         }
        // True when at least one byte was read, even if a later read threw. With an empty store,
        // false makes check open a fresh download screen and try again.
        if(value.equals(""))
             return false;
        else
            return true;
    }
    public void setStato(String stato){
        this.stato=stato;
        repaint();
    }

}
