/*
 * Carries an SqlStatement together with an arbitrary content object for Jackson (de)serialization,
 * writing content's concrete class name as a property so it can be rebuilt as that class when
 * read.
 */
package de.brasara.wildlife.inventa.rabbitmq;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.annotation.JsonTypeIdResolver;
import com.fasterxml.jackson.databind.jsontype.BasicPolymorphicTypeValidator;
import com.fasterxml.jackson.databind.jsontype.impl.ClassNameIdResolver;
import com.fasterxml.jackson.databind.type.TypeFactory;

import de.brasara.wildlife.inventa.types.SqlStatement;

public class Message {

    private SqlStatement sqlStatement;
    /**
     * The class name is resolved through OwnClassIdResolver, so reading depends on that type being
     * loadable.
     */
    @JsonTypeInfo(include = JsonTypeInfo.As.PROPERTY, use = JsonTypeInfo.Id.CLASS)
    @JsonTypeIdResolver(Message.OwnClassIdResolver.class)
    private Object content;

    public Message(SqlStatement sqlStatement, Object content) {
        this.sqlStatement = sqlStatement;
        this.content = content;
    }

    /**
     * Jackson needs this no-argument constructor to create the instance before filling fields
     * through the setters.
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

    /**
     * The class names of Id.CLASS, resolved only for the project's own classes (de.brasara.*).
     */
    public static class OwnClassIdResolver extends ClassNameIdResolver {
        public OwnClassIdResolver() {
            // Uses Object as base type and no registered subtypes; the validator only admits class
            // names starting with "de.brasara.", so other content types are refused when read.
            super(TypeFactory.defaultInstance().constructType(Object.class), TypeFactory.defaultInstance(), null,
                    BasicPolymorphicTypeValidator.builder().allowIfSubType("de.brasara.").build());
        }
    }
}
