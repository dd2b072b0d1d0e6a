/*
 * Keeps an in-memory table of user names and passwords and drives it from text commands read on
 * standard input. main splits each line on single spaces and sends add, auth or del to the
 * matching method, passing the following words as arguments. Each method reports its outcome only
 * by printing a message.
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class Authentification {
    /**
     * Maps each user name to its password, with one entry per name.
     */
    private Map<String, String> dictionnaire;

    public Authentification() {
        dictionnaire = new HashMap<String, String>();
    }

    /**
     * Ajouter
     * 
     * Ajouter un utilisateur
     * 
     * @param nom Nom de l'utilisateur
     * @param motDePasse Mot de passe de l'utilisateur
     */
    public void ajouter(String nom, String motDePasse) {
        // A duplicate name is rejected and its stored password is kept, so "add bob x" then "add
        // bob y" leaves x.
        if (dictionnaire.get(nom) != null) {
            System.out.println("L'utilisateur '" + nom + "' existe déjà.");
            return;
        } else {
            dictionnaire.put(nom, motDePasse);
        }
    }

    /**
     * Authentifier
     * 
     * Authentifier un utilisateur en fonction du mot de passe donné
     * 
     * @param nom Nom de l'utilisateur
     * @param motDePasse Mot de passe du clavier
     */
    public void authentifier(String nom, String motDePasse) {
        if (dictionnaire.get(nom) == null) {
            System.out.println("L'utilisateur '" + nom + "' n'existe pas.");
            return;
        }

        // Checking existence first means equals is never called on a missing entry; the comparison
        // is exact and case-sensitive.
        if (!dictionnaire.get(nom).equals(motDePasse)) {
            System.out.println("Le mot de passe est incorrect.");
            return;
        }

        System.out.println("L'utilisateur '" + nom + "' est authentifié.");
    }

    /**
     * Supprimer
     * 
     * Supprimer l'utilisateur ayant le nom donné
     * 
     * @param nom Nom de l'utilisateur
     */
    public void supprimer(String nom) {
        if (dictionnaire.get(nom) == null) {
            System.out.println("L'utilisateur '" + nom + "' n'existe pas.");
            return;
        }

        dictionnaire.remove(nom);
        System.out.println("L'utilisateur '" + nom + "' a été supprimé");
    }

    public static void main(String[] args) {
        Authentification authentification = new Authentification();
        BufferedReader reader = new BufferedReader(new InputStreamReader(System.in));

        try {
            String commande = "";
            while (!commande.equals("quit")) {
                System.out.print("> ");
                String ligne = reader.readLine();
                if (ligne == null) {
                    break;
                }
                String[]parties = ligne.split(" ");

                // Commande
                commande = parties[0];

                if (commande.equals("add") && parties.length > 2) {
                    authentification.ajouter(parties[1], parties[2]);
                } else if (commande.equals("auth") && parties.length > 2) {
                    authentification.authentifier(parties[1], parties[2]);
                } else if (commande.equals("del") && parties.length > 1) {
                    authentification.supprimer(parties[1]);
                } else if (!commande.equals("quit")) {
                    System.out.println("Commande non reconnue.");
                }
            }

        } catch (IOException e) {
            System.err.println("Erreur de la console");
        }
    }
}
