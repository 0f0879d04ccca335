/*
 * Draws the main menu as a column of five icon boxes whose middle, wider box shows the current
 * choice. The up and down keys rotate the icons while select and desc track which action sits in
 * the middle. Fire runs the MainMidlet method named by desc. At first the middle slot holds 'g'
 * and desc is SYSTEM, and each key moves select and the rotation together so they stay matched.
 */
import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class FormMain extends FullCanvas{
    MainMidlet main;
    
    int select=0;
    String desc="SYSTEM";
    /**
     * One letter per action; the letter in slot 2 is the one shown in the middle box.
     */
    char[] menu=new char[5];
    Image selimg;
    Image ico [];
    Image frecciagiu,frecciasu,logo;
    FormMain(MainMidlet main){
        this.main=main;
        ico=new Image[5];
        menu[0]='i';//insert
        menu[1]='r';//report
        menu[2]='g';//gestione
        menu[3]='c';//categorie
        menu[4]='a';//cambia
        // If any image fails to load, the ones after it are skipped and stay null.
        try{
        logo=Image.createImage("/res/logo.png");
        frecciagiu=Image.createImage("/res/frecciagiu.png");
        frecciasu=Image.createImage("/res/frecciasu.png");
        ico[0]=Image.createImage("/res/insert.png");
        ico[1]=Image.createImage("/res/report.png");
        ico[2]=Image.createImage("/res/system.png");
        ico[3]=Image.createImage("/res/change.png");
        ico[4]=Image.createImage("/res/categorie.png");
        }
        catch(Exception e){
        }
    }
    public void paint(Graphics g){
        g.setColor(0,0,255);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(0, 0, 0);
            g.drawString(desc, 80,20 , Graphics.TOP|Graphics.LEFT);
        // parte menu
        g.drawRect(0, 2*(getHeight()/5),65, getHeight()/5+1);
        for(int i=0;i<5;i++){
            if(i!=2)//la casella centrale è disegnata a parte, più larga
                g.drawRect(0, i*(getHeight()/5),40, getHeight()/5);
        }
        // fine parte menu
        g.drawRect(99,69,51,51);
        g.drawImage(logo, 100, 70, Graphics.TOP|Graphics.LEFT);
        //vuoto colore
        g.setColor(200,0,0);

        for(int i=0;i<5;i++)
            if(i!=2)//la casella centrale è riempita a parte, più larga
                g.fillRect(1, i*(getHeight()/5)+1, 39, getHeight()/5-1);

        g.fillRect(1, 2*(getHeight()/5)+1, 64, getHeight()/5-1);
        //fine vuoto colore
        for(int i=0;i<5;i++){
            // Letters map to icon indexes r 1, g 2, c 3 and a 4; any other letter, including 'i',
            // uses icon 0.
            int t=0;
            if(menu[i]=='r')//report
                t=1;
            if(menu[i]=='g')//gestione
                t=2;
            if(menu[i]=='c')//categorie
                t=3;
             if(menu[i]=='a')//cambia
                t=4;
           
                
            g.drawImage(ico[t], 4, 10+40*i, Graphics.TOP|Graphics.LEFT);
        }
        g.drawImage(frecciagiu, 41, 140-12, Graphics.TOP|Graphics.LEFT);
        g.drawImage(frecciasu, 41,75-12, Graphics.TOP|Graphics.LEFT);
    }

    public void giu(){
        // Rotates the letters one place toward the end, so i r g c a becomes a i r g c.
        char temp=menu[0];
        menu[0]=menu[menu.length-1];

        for(int i=1;i<menu.length;i++){
            char temp2 =menu[i];
            menu[i]=temp;
            temp=temp2;
        }
    }
    public void su(){
        // Rotates the letters one place toward the start, so i r g c a becomes r g c a i.
        char temp=menu[menu.length-1];
        menu[menu.length-1]=menu[0];
        for(int i=menu.length-2;i>-1;i--){
            char temp2 =menu[i];
            menu[i]=temp;
            temp=temp2;
        }
    }
    protected void keyPressed(int keyCode) {
        // Up wraps select from 4 to 0 and rotates toward the end; from the start this gives select
        // 1 with r in the middle, which matches REPORT.
        if (getGameAction(keyCode) == Canvas.UP){
            select++;
            if(select>4)
                select=0;
            giu();
        }
        if (getGameAction(keyCode) == Canvas.DOWN) {
            select--;
            if(select<0)
                select=4;
            su();
        }
        if (getGameAction(keyCode) == Canvas.FIRE) {
            if(desc.equals("INSERT"))
                main.Insert();
            if(desc.equals("CATEGORIE"))
                main.Categories();
            if(desc.equals("REPORT"))
                main.Report();
            if(desc.equals("CAMBIA"))
                main.Change();
            if(desc.equals("SYSTEM"))
                main.System();
        }
        // desc is recomputed after the fire check, so fire acts on the choice set by the previous
        // key press.
        if(select==0)
            desc="SYSTEM";
        if(select==1)
            desc="REPORT";
        if(select==2)
            desc="INSERT";
        if(select==3)
            desc="CATEGORIE";
        if(select==4)
            desc="CAMBIA";
        repaint();
    }

}
