package start;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.JUnitCore;

/** The start follows the screens as Android shows them: after another app's answer, and after a reset. */
public class StartTest {

    @Test
    public void theCheckoutComesBackAfterAnAnswerAndTheCashRegistersSalesAfterAResetShowThere() throws Exception {
        Path commands = Files.createTempFile("start", ".txt");
        Files.writeString(commands, String.join("\n", "click signInButton", "click continueButton",
            "type usernameInput merchant@shop.test", "type passwordInput Till-2024", "click signInButton", "choose Market Stall",
            "type activationCodeInput MS-1190-5524", "click activateButton", "intent sale 1500", "card visa", "click key9",
            "intent action=reset&softReset=true", "ecr sale 1350", "card visa", "click newSaleButton", "ecr sale 2790", "end"));
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setProperty("start.commands", commands.toString());
        System.setOut(new PrintStream(printed, true));
        try {
            JUnitCore.runClasses(Start.class);
        } finally {
            System.setOut(out);
            System.clearProperty("start.commands");
        }
        String text = printed.toString();
        // The screen that answered has closed; the checkout stopped behind the calling app takes the merchant's keys.
        assertTrue(text, screenAfter(text, "click key9").contains("€0.09"));
        // After the reset, the screens the set-up closed take no more sales: the cash register's second one shows.
        assertTrue(text, screenAfter(text, "ecr sale 2790").contains("€27.90"));
    }

    /** What the start printed for the command, up to the next one. */
    private static String screenAfter(String printed, String command) {
        String rest = printed.substring(printed.indexOf("> " + command + "\n") + command.length() + 3);
        return rest.contains("\n> ") ? rest.substring(0, rest.indexOf("\n> ")) : rest;
    }
}
