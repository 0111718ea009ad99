/*
 * Declares an empty class with no state or behaviour, and it does not extend ViewModel.
 */
package com.cq1080.newsapp.vm;

public class MyTopVM {

}
