/*
 * Empty type with no fields, so an instance carries no data.
 */
package challenge.of.finging.entity;

public class RefreshEvent {
}
