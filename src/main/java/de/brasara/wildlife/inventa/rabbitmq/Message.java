/*
 * Envelope that pairs a SqlStatement with an arbitrary payload so both travel together as one JSON
 * message.
 */
package de.brasara.wildlife.inventa.rabbitmq;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import de.brasara.wildlife.inventa.types.SqlStatement;

public class Message {

    private SqlStatement sqlStatement;
    /**
     * Jackson writes the payload's fully qualified class name as a property, so the receiver can
     * rebuild the concrete type behind this Object field.
     */
    @JsonTypeInfo(include = JsonTypeInfo.As.PROPERTY, use = JsonTypeInfo.Id.CLASS)
    private Object content;

    public Message(SqlStatement sqlStatement, Object content) {
        this.sqlStatement = sqlStatement;
        this.content = content;
    }

    /**
     * Lets Jackson create an empty instance before filling the fields.
     */
    public Message() {}

    public SqlStatement getSqlStatement() {
        return sqlStatement;
    }

    public void setSqlStatement(SqlStatement sqlStatement) {
        this.sqlStatement = sqlStatement;
    }

    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }
}
