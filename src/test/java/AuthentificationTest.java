/*
 * Tests feed command lines to Authentification.main and compare its whole printed output; executer
 * swaps System.in and System.out, runs main, restores both streams and returns the captured text.
 * The expected strings show a "> " prompt before each line read, including quit, and a successful
 * add printing nothing.
 */
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/*
 * Runs main as a user does: the lines are put on System.in and all that it prints on System.out is
 * compared.
 */
public class AuthentificationTest {
    /**
     * The original streams are saved first so the finally block restores them even if main throws;
     * without this, later tests would read from an exhausted byte stream.
     */
    private static String executer(String lignes) {
        InputStream entree = System.in;
        PrintStream sortie = System.out;
        ByteArrayOutputStream capture = new ByteArrayOutputStream();
        try {
            System.setIn(new ByteArrayInputStream(lignes.getBytes(StandardCharsets.UTF_8)));
            // Input and capture both use UTF-8, so accented words such as "déjà" compare exactly.
            System.setOut(new PrintStream(capture, true, StandardCharsets.UTF_8));
            Authentification.main(new String[0]);
        } finally {
            System.setIn(entree);
            System.setOut(sortie);
        }
        return capture.toString(StandardCharsets.UTF_8);
    }

    @Test
    public void ajouterRefuseUnNomExistantEtGardeLePremierMotDePasse() {
        // The second add is refused, so bob keeps password x: "auth bob x" succeeds and "auth bob
        // y" fails.
        assertEquals("> > L'utilisateur 'bob' existe déjà.\n"
                + "> L'utilisateur 'bob' est authentifié.\n"
                + "> Le mot de passe est incorrect.\n> ",
                executer("add bob x\nadd bob y\nauth bob x\nauth bob y\nquit\n"));
    }

    @Test
    public void authentifier() {
        assertEquals("> > L'utilisateur 'bob' est authentifié.\n"
                + "> Le mot de passe est incorrect.\n"
                + "> L'utilisateur 'alice' n'existe pas.\n> ",
                executer("add bob Secret\nauth bob Secret\nauth bob secret\nauth alice Secret\nquit\n"));
    }

    @Test
    public void supprimer() {
        assertEquals("> > L'utilisateur 'bob' a été supprimé\n"
                + "> L'utilisateur 'bob' n'existe pas.\n"
                + "> L'utilisateur 'alice' n'existe pas.\n> ",
                executer("add bob x\ndel bob\nauth bob x\ndel alice\nquit\n"));
    }

    @Test
    public void commandeNonReconnueEtQuit() {
        // Lines after quit are never read, so only "list" and the empty line are reported.
        assertEquals("> Commande non reconnue.\n> Commande non reconnue.\n> ",
                executer("list\n\nquit\nlist\n"));
        // Commands missing an argument are reported as unrecognized.
        assertEquals("> Commande non reconnue.\n> Commande non reconnue.\n"
                + "> Commande non reconnue.\n> ",
                executer("add bob\nauth bob\ndel\nquit\n"));
    }
}
