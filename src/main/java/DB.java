/*
 * Persists categories and amounts in one MIDP record store. Records 1 to 9 hold the category
 * names, and records from 10 on hold each category's amount in cents as a decimal string. Each
 * load, write and reset method opens the store, works on it and closes it, while dummyCategorie
 * and dummyUscite expect it already open and only append. Loading seeds default records when the
 * store is empty or holds only names. These methods catch and print exceptions instead of passing
 * them on.
 */
import javax.microedition.rms.RecordStore;

public class DB {
        private RecordStore rs = null;
        static final String RECORD_STORE = "rms";
        MainMidlet main;
        /**
         * These are the default names written into an empty store; loadData then overwrites this
         * array in place with what it reads and returns it.
         */
        String [] categorie= {"Alimentari", "Casa","Elettronica","Informatica","Fast Food","Videogames","Tasse","Svaghi","Palestra"};
        /** Creates a new instance of DB */

        public DB(MainMidlet main) {
           this.main=main;
        }
        public DB() {
       
        }
        public void openRMS() {
            try {
                // The second argument creates the store if it does not exist; on failure the error
                // is printed and rs keeps its previous value.
                rs = RecordStore.openRecordStore(RECORD_STORE , true );
                                            
            } catch (Exception e) {
                System.err.println(e.toString());
                
            }
        }
        public void closeRMS() {
            try {
                rs.closeRecordStore();
            } catch (Exception e) {
                System.err.println(e.toString());
            }
        } 
        public void writeRMS(String [] sData) {
          try
          {  
              openRMS();
              for(int i=0 ;i< sData.length;i++){
                   byte [] record = sData[i].getBytes();
                   System.out.println("Record "+i+" Value "+sData[i]+"sdata"+sData.length);
                   // setRecord only replaces an existing record, so records 1 to 9 must already
                   // exist; a missing id throws, the exception is printed and the alert is not
                   // shown.
                   rs.setRecord(i+1, record, 0, record.length);
              }
              main.Alert("Record Salvati","SAVE",1);
              closeRMS();
            }
            catch (Exception e) {
              System.err.println(e.toString());
            }
        }
        public void writeRMS(Conto conto) {
          try
          {  
              openRMS();
              int []  t=conto.getUscite();
              // Entry k of the amounts goes to record k+10, so a nine-entry array fills records 10
              // to 18.
              for(int i=9 ;i< conto.getUscite().length+9;i++){
                   byte[] record = (""+t[i-9]).getBytes();
                   rs.setRecord(i+1, record, 0, record.length);
              }
              closeRMS();
              main.Alert("Record Salvati","SAVE",1);
            }
            catch (Exception e) {
              System.err.println(e.toString());
            }
        }
        public boolean isEmpty() throws Exception {
           openRMS();
           int t=rs.getNumRecords();
           closeRMS();
           if(t>0)
           return false;
           else
           return true;
        }
        public void dummyCategorie(){
             try {
               for(int i=0;i<categorie.length;i++){
                   byte [] record = categorie[i].getBytes();
                   System.out.println("aggiunta-DUMMY");
                   // In a store with no earlier records, ids start at 1, so these nine calls
                   // create records 1 to 9.
                   rs.addRecord(record, 0, record.length);
               }
             
            } catch (Exception e) {
                System.err.println(e.toString()  );
            }   
        }
         public void dummyUscite(){
             try {
               for(int i=9;i<9+9;i++){
                   byte[] record = "0".getBytes();
                   System.out.println("aggiunta-DUMMY");
                   rs.addRecord(record, 0, record.length);
               }
             
            } catch (Exception e) {
                System.err.println(e.toString()  );
            }   
        }
      public int[] loadDataI(){
            int[] value=new int[9];
            try {
                openRMS();
                // A store with exactly nine records has names but no amounts, so zero amounts are
                // appended first as records 10 to 18.
                if(rs.getNumRecords()==9)
                    dummyUscite();
                byte[] recData = new byte[100];
                // Amounts are read from record 10 to the last record into a nine-slot array. Each
                // record must fit the 100-byte buffer and parse as a decimal integer; otherwise
                // the exception is printed, and the slots not yet read stay zero.
                for (int i = 10; i <= rs.getNumRecords(); i++) {
                    int dataLen = rs.getRecord(i, recData, 0);
                    String text = new String(recData, 0, dataLen);
                    value[i - 10] = Integer.valueOf(text).intValue();
                }
                closeRMS();
                return value;
            }
            catch (Exception e) {
                System.err.println(e.toString());
            }   
            return value; 
       }
       public String[] loadData() {
            try {
                openRMS();
                if(rs.getNumRecords()==0)
                    dummyCategorie();
                byte[] recData = new byte[100];   
                    for (int i = 1; i < 10; i++) {
                        int dataLen = rs.getRecord(i, recData, 0);
                        String text = new String(recData, 0, dataLen);
                        categorie[i-1] = text;
                    }
                    System.out.println("getNumRecords"+rs.getNumRecords());
                    closeRMS();
            } catch (Exception e) {
                System.err.println(e.toString());
            }
            return categorie;
        }
       public void Destroy(){
           try{
              // Deleting and recreating the store restarts record ids, so the defaults again
              // occupy records 1 to 18.
              RecordStore.deleteRecordStore(RECORD_STORE);
              openRMS();
              dummyCategorie();
              dummyUscite();
              closeRMS();
          }
          catch(Exception e){
              System.out.println("errore"+e);
          }
       }
}
