/*
 * Carries one satellite entry of GDX XML, with the satellite id as element text and its
 * carrier-to-noise value in the "cnr" attribute. Null fields are left out on output. equals and
 * hashCode compare both fields, and isValid tells callers whether both were present.
 */
package de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.subtypes;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlText;

@JsonInclude(
        value = JsonInclude.Include.NON_NULL
)
public class GdxSatellite {
    @JacksonXmlText
    private Short satid;
    @JacksonXmlProperty(
            localName = "cnr",
            isAttribute = true
    )
    private Float cnr;

    public GdxSatellite() {
    }

    public GdxSatellite(Short satid, Float cnr) {
        this.satid = satid;
        this.cnr = cnr;
    }

    public String toString() {
        Short satid = this.getSatid();
        return "GdxSatellite(satid=" + satid + ", cnr=" + this.getCnr() + ")";
    }

    /**
     * Lets a subclass refuse equality with a plain GdxSatellite; equals asks the other object, so
     * the check holds in both directions.
     */
    protected boolean canEqual(Object other) {
        return other instanceof GdxSatellite;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof GdxSatellite)) {
            return false;
        } else {
            GdxSatellite other = (GdxSatellite)o;
            if (!other.canEqual(this)) {
                return false;
            } else {
                // The labelled block is left with break when both satids are null or equal;
                // falling through to the return means they differ.
                satidCheck: {
                    Object this$satid = this.getSatid();
                    Object other$satid = other.getSatid();
                    if (this$satid == null) {
                        if (other$satid == null) {
                            break satidCheck;
                        }
                    } else if (this$satid.equals(other$satid)) {
                        break satidCheck;
                    }

                    return false;
                }

                // Float.equals compares bit patterns, so two NaN values count as equal while 0.0f
                // and -0.0f do not.
                Object this$cnr = this.getCnr();
                Object other$cnr = other.getCnr();
                if (this$cnr == null) {
                    return other$cnr == null;
                } else return this$cnr.equals(other$cnr);
            }
        }
    }

    /**
     * Each field is folded in with multiplier 59, and 43 stands for null; with both fields null
     * the result is (1*59+43)*59+43 = 6061.
     */
    public int hashCode() {
        int result = 1;
        Object $satid = this.getSatid();
        result = result * 59 + ($satid == null ? 43 : $satid.hashCode());
        Object $cnr = this.getCnr();
        result = result * 59 + ($cnr == null ? 43 : $cnr.hashCode());
        return result;
    }

    @JacksonXmlProperty(
            localName = "cnr",
            isAttribute = true
    )
    public void setCnr(Float cnr) {
        this.cnr = cnr;
    }

    @JacksonXmlText
    public void setSatid(Short satid) {
        this.satid = satid;
    }

    public Short getSatid() {
        return this.satid;
    }

    public Float getCnr() {
        return this.cnr;
    }

    public boolean hasSatId() {
        return this.satid != null;
    }

    public boolean hasCnr() {
        return this.cnr != null;
    }

    /**
     * Excluded from serialization so no "valid" property appears in the XML.
     */
    @JsonIgnore
    public boolean isValid() {
        return this.hasSatId() && this.hasCnr();
    }
}
