/*
 * Drives the plugin end to end through the stub server. Each run may write a config, feeds console
 * lines (join, hold, gamemode, hit, shoot, wait and "<player> /command") to Bukkit.main, and
 * returns all printed text followed by the config file as it stands afterwards. Every run starts a
 * new server in the same temporary folder, so a second run in one test sees the config the first
 * run left.
 */
package zalrano;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the plugin on the stand-in server's console, one test a job.
 */
public class FixTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String run(String settings, String... lines) throws Exception {
        Path config = Files.createDirectories(folder.getRoot().toPath().resolve("UWFix")).resolve("config.yml");
        if (settings != null) {
            // The value is written right after enable-weapon-fix:, so a settings string may go on
            // with further lines, as the tests do with delete-items and a limits section.
            Files.writeString(config, "settings:\n  enable-weapon-fix: " + settings);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, "UTF-8"));
        // The lines joined by newlines become the console; main returns once they are all read.
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
        Bukkit.main(new String[] {folder.getRoot().getPath()});
        // The config comes after the output, which is why tests can match the end of the result or
        // a saved limit such as BOW: 9.0.
        return out.toString("UTF-8") + Files.readString(config);
    }

    @Test
    public void enableWritesDefaultsUnlessWeaponFixIsOff() throws Exception {
        // With no config file yet, the whole default config must end the result.
        assertTrue(run(null).endsWith("settings:\n  delete-items: false\n  enable-weapon-fix: true\n  enable-gm-fix: true\n"
                + "  gm-check-interval: 60\nlimits:\n  DIAMOND_SWORD: 13.25\n  general-limit: 20.0\n"));
        assertTrue(run("false\n", "join A", "hold A BOW", "hit A 5").contains("5.0 dealt"));
    }

    @Test
    public void uwfixShowsHelpRefusesNonOperatorsAndSetsTheLimit() throws Exception {
        // B is not an operator, so its setthis must be refused; A holds a bow before setting 9, so
        // the later 10 hit exceeds it.
        String out = run(null, "join A op", "join B", "A /uwfix", "B /uwfix setthis 1", "hold A BOW", "A /uwfix setthis 9", "hit A 10");
        assertTrue(out.contains("[A] §6§fДоступные") && out.contains("[B] §c§cНеизвестная") && !out.contains("AIR"));
        assertTrue(out.contains("10.0 cancelled") && out.contains("BOW: 9.0"));
    }

    @Test
    public void meleeAboveTheItemLimitIsCancelledAndMayDeleteTheItem() throws Exception {
        // 14 is above the 13.25 sword limit and 13 below it; B holds nothing, so 99 must be dealt.
        String out = run(null, "join A", "hold A DIAMOND_SWORD", "hit A 14", "hit A 13", "join B", "hit B 99");
        assertTrue(out.contains("[A] §c§fУрон данного оружия слишком высок.\nDamage 14.0 cancelled"));
        assertTrue(out.contains("13.0 dealt") && out.contains("99.0 dealt"));
        // With delete-items on, the first bow hit must be cancelled with the deletion message and
        // a later one dealt.
        out = run("true\n  delete-items: true\n", "join A", "hold A BOW", "hit A 5", "hit A 5");
        assertTrue(out.contains("удалён из вашего инвентаря.\nDamage 5.0 cancelled") && out.contains("5.0 dealt"));
    }

    @Test
    public void projectilesAboveTheGeneralOrBowLimitAreCancelled() throws Exception {
        String out = run(null, "shoot 21", "shoot 19");
        assertTrue(out.contains("21.0 cancelled") && out.contains("19.0 dealt"));
        // A 10 bow limit must cancel an 11 shot even though it is under the general limit of 20.
        assertTrue(run("true\nlimits:\n  general-limit: 20.0\n  BOW: 10.0\n", "shoot 11").contains("11.0 cancelled"));
    }

    @Test
    public void gameModeResetsForNonOperatorsAfterFiveSeconds() throws Exception {
        // wait 5 is 100 ticks.
        String out = run(null, "join A op", "join B", "gamemode A CREATIVE", "gamemode B CREATIVE", "wait 5", "shoot 1", "wait 60");
        // The message has to be followed directly by the Damage line and the config, so no further
        // reset message may appear during wait 60.
        assertTrue(out.contains("[B] §c§fВаш игровой режим был изменён на выживание.\nDamage 1.0 dealt\nsettings:"));
        assertTrue(!out.contains("[A]"));
    }
}
