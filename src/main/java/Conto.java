/**
 * Holds one running amount in cents per category, starting as ten zeros. The array setters store
 * the given reference instead of copying it, and getUscite returns the live array, so callers
 * share it and can change it.
 */
public class Conto{
    int [] uscite = new int[10];
    
    Conto(){
        Init0();
    }
    public void loadValue(int [] uscite){
        this.uscite=uscite;
    }
    public int getOneEntry(int index){
        return uscite[index];
    }
    public void setUscite(int index,int value){
         uscite[index]=value;
    }
    public void setUscite(int[] uscite){
         this.uscite=uscite;
    }
    public void Init0(){
        for(int i=0;i<uscite.length;i++){
            uscite[i]=0;
        }
    }
    public void stampa(){
        System.out.println("Uscite");
        for(int i=0; i<uscite.length;i++){
            System.out.println(""+uscite[i]);
        }
    }
    public int [] getUscite(){
        return uscite;
    }
    
}
