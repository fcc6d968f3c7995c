/*
 * Maps a mortality element with time and kind attributes. isValid requires both a time and a
 * non-empty kind, checked through hasKind, and equality and hashing use exactly those two fields.
 */
package de.brasara.wildlife.inventa.xml.gdx.dataTypes.model;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import java.util.Objects;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class GdxMortality implements IGdxBaseData {

    @JsonFormat(pattern = "yyyy-MM-dd'T'HH:mm:ss'Z'", shape = JsonFormat.Shape.STRING)
    @JacksonXmlProperty(isAttribute = true)
    private Date utcTime;
    @JacksonXmlProperty(isAttribute = true, localName = "kind")
    private String kind;


    @Override
    @JsonIgnore
    public boolean isValid() {
        return this.utcTime != null && this.hasKind();
    }

    /**
     * Only null and the empty string fail this check. A kind of " " counts as present because
     * isEmpty does not trim.
     */
    public boolean hasKind() {
        return this.kind != null && !this.kind.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GdxMortality)) {
            return false;
        }
        GdxMortality mortality = (GdxMortality) o;
        return Objects.equals(getUtcTime(), mortality.getUtcTime())
                && Objects.equals(getKind(), mortality.getKind());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getUtcTime(), getKind());
    }
}
