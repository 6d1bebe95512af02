/*
 * An empty public class with no fields or methods.
 */
package valneno.KahrabaMS;

public class DataBindingTriggerClass {
}
