/*
 * Checked exception that is built either from a message string or from a wrapped cause.
 */
package de.brasara.wildlife.inventa.exceptions;

public class RabbitPublishException  extends Exception{
    public RabbitPublishException(String s) {
        super(s);
    }
    public RabbitPublishException(Throwable s) {
        super(s);
    }
}
