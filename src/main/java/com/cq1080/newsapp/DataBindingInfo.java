/*
 * Empty class with no fields or methods; only the type itself exists.
 */
package com.cq1080.newsapp;

public class DataBindingInfo {

}
