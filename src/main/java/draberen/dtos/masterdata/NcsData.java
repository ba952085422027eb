/*
 * Declares an empty interface with no methods, usable only as a shared type.
 */
package draberen.dtos.masterdata;

public interface NcsData {
}
