/*
 * Holds six public string fields and no behaviour; each field starts null.
 */
package zenviTo;

public final class InfoScore {
    public String name,

            score,

            email,

            website,

            date,

            code;
}
