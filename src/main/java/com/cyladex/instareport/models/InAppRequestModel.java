/*
 * Declares an empty model class with no fields or methods.
 */
package com.cyladex.instareport.models;

public class InAppRequestModel {
}
