/*
 * Draws a four-entry system menu with the selected row highlighted, and moves the selection with
 * the up and down keys. Fire opens the entry that is selected.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class Sistema extends Canvas
{
    int select = 0;
    String menu[] = {"Credits","Esci","DestroyData","Back"};
    MainMidlet main;
    Sistema(MainMidlet main)
    {            
        this.main = main;
    }
    public void paint(Graphics g)
    {
        g.setColor(0,0,255);
        g.fillRect(0,0,getWidth(),getHeight());
        g.setColor(200,0,0);
        // Rows are 20 pixels tall, so the highlight bar lines up with the text drawn in the loop
        // below.
        g.fillRect(0, 20*select, getWidth(), 20);
        g.setColor(0,0,0);
        for(int i=0;i<menu.length;i++)
        {            
            g.drawString(menu[i], 0, 20*i, Graphics.TOP|Graphics.LEFT);
        }
    }
    protected void keyPressed(int keyCode)
    {                
          if(getGameAction(keyCode)==UP)
          {
            // The bounds 0 and 3 match the four menu entries, and the selection wraps around at
            // either end.
            select--;
            if(select<0)
                select = 3;
                
          }
          if(getGameAction(keyCode)==DOWN)
          {
            select++;
            if(select>3)
                select = 0;
                
          }
          if (getGameAction(keyCode)==FIRE)
          {
              if (select == 0)
                  main.Credits();
              if (select == 1)
                  main.destroyApp(true);
              if (select == 2)
                  main.RmsNotifica();
              if (select == 3)
                  main.MainMenu();
              
          }
         // Repaints after every key so the highlight follows the new selection.
         repaint();
    }
    
}
