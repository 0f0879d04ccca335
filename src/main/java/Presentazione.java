/*
 * Shows a centred intro image, then moves to the main menu after about three seconds, or sooner
 * when fire is pressed. The timer thread starts in the constructor, repaints once, sleeps 3000 ms
 * and then calls skip.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Presentazione extends Canvas implements Runnable{
    int x=getWidth()/2;
    int y=getHeight()/2;
    Image present;
    Thread refresh= new Thread(this);
    MainMidlet main;
    /** Creates a new instance of Presentazione */
    Presentazione(MainMidlet main) {
        this.main=main;
        try{
            present=Image.createImage("/res/present.png");
        }
        catch(Exception e){
            // A failed load leaves present null and only prints the error.
            System.out.println("Errore caricamento Presentazione"+e);

        }
        refresh.start();
    }
    public void paint(Graphics g){
        g.drawImage(present, getWidth()/2, getHeight()/2, Graphics.VCENTER|Graphics.HCENTER);
    }
    public void skip(){
        main.MainMenu();
    }
    protected void keyPressed(int keyCode) {
        if (getGameAction(keyCode) == Canvas.FIRE)
            skip();
    }
    public void run(){
        repaint();
        try{
            Thread.sleep(3000);
        }
        catch(Exception e){

        }
        skip();
        
    }

}
