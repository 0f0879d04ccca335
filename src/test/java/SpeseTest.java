/*
 * JUnit tests that drive MainMidlet through its screens the way a user would, using Phone to start
 * it, wait for screens, press keys and trigger commands. Amounts are checked in cents, both in the
 * MIDlet's live totals and in the record store read back through DB. Most tests reach the main
 * menu with saved defaults. One test starts with an empty store, and two tests check that data
 * survives a reset or a restart.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class SpeseTest {

    static String text(Form form, int item) {
        // Reads the form item at that index as a StringItem.
        return ((StringItem) form.get(item)).getText();
    }

    /** Fills the shown Insert or Change form, presses Ok and returns the Alert's text. */
    static String fill(String euro, String cent, int category) throws InterruptedException {
        // The form's items are the euros field at index 1, the cents field at 2 and the category
        // choice at 3.
        Form form = (Form) Phone.display().getCurrent();
        ((TextField) form.get(1)).setString(euro);
        ((TextField) form.get(2)).setString(cent);
        ((ChoiceGroup) form.get(3)).setSelectedIndex(category, true);
        Phone.command("Ok");
        return Phone.alert();
    }

    /** Salva on the shown Insert or Change form writes the amounts; Menù goes back to the main menu. */
    static void saveAmountsAndGoBack(int category, int amount) throws InterruptedException {
        Phone.command("Salva");
        assertEquals("Record Salvati", Phone.alert());
        // loadDataI holds one amount in cents per category, indexed the same way as the category
        // list.
        assertEquals(amount, new DB().loadDataI()[category]);
        Phone.command("Menù");
        Phone.shown(FormMain.class);
    }

    @Test
    public void firstStartIsRefusedAndTriesAgain() throws Exception {
        Phone.start(false);
        Download first = Phone.shown(Download.class);
        // Polls up to 200 times, 100 ms apart, for the refusal status.
        for (int i = 0; i < 200 && !first.stato.equals("MIDLET NON AUTORIZZATA"); i++)
            Thread.sleep(100);
        assertEquals("MIDLET NON AUTORIZZATA", first.stato);
        // Waits for the refused screen to be replaced, then expects a Download screen again for
        // the retry.
        for (int i = 0; i < 100 && Phone.display().getCurrent() == first; i++)
            Thread.sleep(50);
        assertTrue(Phone.display().getCurrent() instanceof Download);
        // With defaults now saved, the retry succeeds and the splash screen appears.
        Phone.saveDefaults();
        Phone.shown(Presentazione.class);
    }

    @Test
    public void startWithSavedDataLoadsItAndShowsSplashThenMenu() throws Exception {
        MainMidlet main = Phone.start(true);
        Phone.shown(Presentazione.class);
        assertEquals("Casa", main.cate.getCategories()[1]);
        Phone.press(Canvas.FIRE);
        // FIRE on the splash screen opens the menu, which starts on SYSTEM.
        assertEquals("SYSTEM", Phone.shown(FormMain.class).desc);
    }

    @Test
    public void mainMenuTurnsAndOpensTheScreenNamed() throws Exception {
        MainMidlet main = Phone.menu();
        String[] names = {"REPORT", "INSERT", "CATEGORIE", "CAMBIA", "SYSTEM"};
        Class[] screens = {Report.class, Insert.class, Categories.class, Change.class, Sistema.class};
        for (int i = 0; i < names.length; i++) {
            FormMain menu = Phone.shown(FormMain.class);
            // Presses UP i+1 times: from SYSTEM, one UP reaches REPORT and two reach INSERT,
            // matching the order of names.
            for (int up = 0; up <= i; up++)
                Phone.press(Canvas.UP);
            assertEquals(names[i], menu.desc);
            Phone.press(Canvas.FIRE);
            Phone.shown(screens[i]);
            // Returns to the menu before the next round; the next round expects the menu to start
            // again from SYSTEM.
            main.MainMenu();
        }
    }

    @Test
    public void mainMenuIconsTurnBothWays() throws Exception {
        Phone.menu();
        FormMain menu = Phone.shown(FormMain.class);
        Phone.press(Canvas.UP);
        assertEquals("REPORT", menu.desc);
        // The icon letters rotate with the selection: after one UP the order is airgc, and two
        // DOWNs from REPORT give rgcai.
        assertEquals("airgc", new String(menu.menu));
        Phone.press(Canvas.DOWN);
        Phone.press(Canvas.DOWN);
        assertEquals("CAMBIA", menu.desc);
        assertEquals("rgcai", new String(menu.menu));
    }

    @Test
    public void insertAddsToTheCategoryAndSaves() throws Exception {
        MainMidlet main = Phone.menu();
        main.Insert();
        Phone.shown(Insert.class);
        // The amounts add up: 12,34 plus 1,00 plus 1,05 gives 1234 + 100 + 105 = 1439 cents. A
        // one-digit cents entry such as "5" counts as 05.
        assertEquals("Record Modificato", fill("12", "34", 2));
        fill("1", "00", 2);
        fill("1", "5", 2);
        assertEquals(1439, main.conto.getOneEntry(2));
        // An empty cents field is refused, and the total stays unchanged.
        assertEquals("Ricontrolla i Dati", fill("5", "", 2));
        assertEquals(1439, main.conto.getOneEntry(2));
        saveAmountsAndGoBack(2, 1439);
    }

    @Test
    public void changeReplacesTheAmountAndSaves() throws Exception {
        MainMidlet main = Phone.menu();
        main.Change();
        Phone.shown(Change.class);
        // Change overwrites the amount instead of adding to it: 0,99 gives 99, then 3 and "7" give
        // 307.
        assertEquals("Record Modificato", fill("12", "34", 4));
        fill("0", "99", 4);
        assertEquals(99, main.conto.getOneEntry(4));
        fill("3", "7", 4);
        assertEquals(307, main.conto.getOneEntry(4));
        // An empty euros field is refused, and the amount stays unchanged.
        assertEquals("Ricontrolla i Dati", fill("", "10", 4));
        assertEquals(307, main.conto.getOneEntry(4));
        saveAmountsAndGoBack(4, 307);
    }

    @Test
    public void renamedCategoryShowsEverywhereAndSaves() throws Exception {
        MainMidlet main = Phone.menu();
        main.Categories();
        Categories categories = Phone.shown(Categories.class);
        categories.newname.setString("Libri");
        categories.cat.setSelectedIndex(3, true);
        Phone.command("Ok");
        assertEquals("Modifica avvenuta", Phone.alert());
        Phone.shown(Categories.class);
        Phone.command("Salva");
        assertEquals("Record Salvati", Phone.alert());
        assertEquals("Libri", new DB().loadData()[3]);
        main.Insert();
        assertEquals("Libri", Phone.shown(Insert.class).cat.getString(3));
        main.Change();
        assertEquals("Libri", Phone.shown(Change.class).cat.getString(3));
        main.Report();
        // Report item 4 shows category 3, since item n shows category n-1, so the renamed category
        // appears with 0,00.
        assertEquals("Libri 0,00\n", text(Phone.shown(Report.class), 4));
        main.Categories();
        Phone.shown(Categories.class);
        Phone.command("Menù");
        Phone.shown(FormMain.class);
    }

    @Test
    public void reportShowsAmountsTotalAndLargestSpend() throws Exception {
        MainMidlet main = Phone.menu();
        // Amounts are in cents and are shown with a comma. The total is 1250 + 5 + 40 + 30099 =
        // 31394, shown as 313,94, and Videogames is the largest.
        main.conto.setUscite(0, 1250);
        main.conto.setUscite(2, 5);
        main.conto.setUscite(3, 40);
        main.conto.setUscite(5, 30099);
        main.Report();
        Report report = Phone.shown(Report.class);
        assertEquals("Alimentari 12,50\n", text(report, 1));
        assertEquals("Elettronica 0,05\n", text(report, 3));
        assertEquals("Informatica 0,40\n", text(report, 4));
        assertEquals("Videogames 300,99\n", text(report, 6));
        assertEquals("Totale Spese Uscita: 313,94\n", text(report, 10));
        assertEquals("Cat. spesa > in uscita: Videogames\n", text(report, 11));
        Phone.command("Menù");
        Phone.shown(FormMain.class);
    }

    @Test
    public void systemMenuMovesAndOpensEachEntry() throws Exception {
        MainMidlet main = Phone.menu();
        main.System();
        Sistema system = Phone.shown(Sistema.class);
        Phone.press(Canvas.UP);
        // The system menu starts with the first entry selected, and FIRE there opens Credits; one
        // UP selects entry 3, which returns to the main menu.
        assertEquals(3, system.select);
        Phone.press(Canvas.FIRE);
        Phone.shown(FormMain.class);
        main.System();
        Phone.shown(Sistema.class);
        Phone.press(Canvas.FIRE);
        Phone.shown(Credits.class);
        main.System();
        Phone.shown(Sistema.class);
        // Two DOWNs open the data-reset notice, and one DOWN leads to an entry that replaces the
        // running MIDlet.
        Phone.press(Canvas.DOWN);
        Phone.press(Canvas.DOWN);
        Phone.press(Canvas.FIRE);
        Phone.shown(RmsNotifica.class);
        main.System();
        Phone.shown(Sistema.class);
        Phone.press(Canvas.DOWN);
        Phone.press(Canvas.FIRE);
        assertNotSame(main, MIDletBridge.getCurrentMIDlet());
    }

    @Test
    public void creditsShowTheAuthorAndGoBack() throws Exception {
        MainMidlet main = Phone.menu();
        main.Credits();
        Credits credits = Phone.shown(Credits.class);
        // Checks only that the credits text starts with the author line.
        assertTrue(credits.t.getText().startsWith("MIDLET REALIZZATA DA ROSSI PAOLO"));
        Phone.command("Back");
        Phone.shown(FormMain.class);
    }

    /** Renames the first category to Libri and adds 7,25 to the last one, saving both. */
    static void saveChanges(MainMidlet main) throws InterruptedException {
        main.Categories();
        // No category is selected, so the default first entry is the one renamed.
        Phone.shown(Categories.class).newname.setString("Libri");
        Phone.command("Ok");
        Phone.alert();
        Phone.command("Salva");
        Phone.alert();
        main.Insert();
        Phone.shown(Insert.class);
        // Category 8 is the last one; 7 and 25 add 725 cents to it.
        fill("7", "25", 8);
        Phone.command("Salva");
        Phone.alert();
    }

    @Test
    public void destroyDataResetsTheStoreAndCloses() throws Exception {
        MainMidlet main = Phone.menu();
        saveChanges(main);
        main.RmsNotifica();
        Phone.shown(RmsNotifica.class);
        // NO returns to the system menu and keeps the data.
        Phone.command("NO");
        Phone.shown(Sistema.class);
        main.RmsNotifica();
        Phone.shown(RmsNotifica.class);
        // SI starts a new MIDlet, and the store then holds the default category names and zero
        // amounts.
        Phone.command("SI");
        assertNotSame(main, MIDletBridge.getCurrentMIDlet());
        assertEquals("Alimentari", new DB().loadData()[0]);
        assertEquals(0, new DB().loadDataI()[8]);
    }

    @Test
    public void savedDataIsThereAtTheNextStart() throws Exception {
        MainMidlet main = Phone.menu();
        saveChanges(main);
        // The MIDlet is destroyed and a new one is started on the same in-memory store, so the
        // saved name and the 725 cents must load again.
        main.destroyApp(true);
        MainMidlet next = Phone.restart();
        assertNotSame(main, next);
        Phone.shown(Presentazione.class);
        assertEquals("Libri", next.cate.getCategories()[0]);
        assertEquals(725, next.conto.getOneEntry(8));
    }
}
