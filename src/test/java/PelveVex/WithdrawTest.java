package PelveVex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class WithdrawTest {
    private static final String DEPOSIT = "-1 786472 57 1 '' ''";

    // Presses F1, bound to set 1, with the given set text.
    private static void press(TestHost t, String set) throws Exception {
        t.run("set BankHelperConfig.withdraw1 F1", "set BankHelperConfig.set1Items " + set, "key F1");
    }

    @Test
    void hotkeyDepositsWithdrawsTheSetAndWearsItsEquipItems() throws Exception {
        try (TestHost t = new TestHost()) {
            t.plugin.setRunning(true);
            t.run("bank 1511 995 1163", "inventory 7");
            press(t, "Withdraw:995:5\\nEquip:1163\\nnot an item\\nWithdraw:1511");
            t.await("0 786445 57 2 '' '1511'");
            t.run("wait 1300", "inventory 7 1163");
            t.await("1 983043 1007 9");
            assertEquals(List.of(DEPOSIT, "1 786445 57 3 '' '995'", "2 786445 57 2 '' '1163'",
                    "0 786445 57 2 '' '1511'", "1 983043 1007 9 '' ''"), t.actions());
        }
    }

    @Test
    void eachHotkeyWithdrawsItsOwnSet() throws Exception {
        try (TestHost t = new TestHost()) {
            t.plugin.setRunning(true);
            t.run("bank 100 200 300 400 500");
            for (int set = 1; set <= 5; set++) {
                t.run("set BankHelperConfig.withdraw" + set + " F" + set,
                        "set BankHelperConfig.set" + set + "Items Withdraw:" + set + "00");
            }
            for (int set = 1; set <= 5; set++) {
                t.run("key F" + set);
                t.await((set - 1) + " 786445 57 2 '' '" + set + "00'");
            }
        }
    }

    @Test
    void amountsPickTheirOwnWithdrawOption() throws Exception {
        try (TestHost t = new TestHost()) {
            t.plugin.setRunning(true);
            t.run("bank 1 2 3 4 5 6 7", "var 3");
            press(t, "Withdraw:1:1\\nWithdraw:2:5\\nWithdraw:3:10\\nWithdraw:4:28\\nWithdraw:5:3\\nWithdraw:6");
            t.await("5 786445 57 2 '' '6'");
            t.run("var 20");
            press(t, "Withdraw:5:20\\nWithdraw:7:7");
            t.await("6 786445 1007 6 '7' '7'", 2);
            List<String> actions = t.actions();
            assertEquals(List.of(DEPOSIT, "0 786445 57 2 '' '1'", "1 786445 57 3 '' '2'", "2 786445 57 4 '' '3'",
                    "3 786445 1007 7 '' '4'"), actions.subList(0, 5));
            assertEquals(Collections.nCopies(3, "4 786445 57 2 '' '5'"), actions.subList(5, 8));
            assertEquals(List.of("5 786445 57 2 '' '6'", DEPOSIT, "4 786445 57 5 '20' '5'",
                    "6 786445 1007 6 '7' '7'", "6 786445 1007 6 '7' '7'"), actions.subList(8, 13));
        }
    }

    @Test
    void itemNotInTheBankIsLoggedAndSkipped() throws Exception {
        try (TestHost t = new TestHost()) {
            t.plugin.setRunning(true);
            t.run("bank 1");
            press(t, "Withdraw:999\\nWithdraw:1");
            t.await("0 786445 57 2 '' '1'");
            assertTrue(t.output().contains("ERROR PelveVex.BankWithdrawTask"));
            assertEquals(List.of(DEPOSIT, "0 786445 57 2 '' '1'"), t.actions());
        }
    }

    @Test
    void closedBankIsOpenedAtTheNearestBankerElseObjectAndTheSetFollows() throws Exception {
        try (TestHost t = new TestHost()) {
            t.plugin.setRunning(true);
            t.run("object 10355 Booth 1 -1", "npc Far 4 0");
            press(t, "Withdraw:1");
            t.await("1 -1 3 10355 '' ''");
            t.run("npc Banker 2 3");
            press(t, "Withdraw:1");
            t.await("0 0 11 1 '' 'Banker'");
            t.run("bank 1");
            t.await("0 786445 57 2 '' '1'");
            assertEquals(List.of("1 -1 3 10355 '' ''", "0 0 11 1 '' 'Banker'", DEPOSIT, "0 786445 57 2 '' '1'"),
                    t.actions());
        }
    }
}
