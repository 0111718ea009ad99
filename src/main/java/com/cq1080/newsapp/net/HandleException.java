/*
 * Holds one shared instance of this Exception subclass, created on the first getInstance call.
 */
package com.cq1080.newsapp.net;

public class HandleException extends Exception{

    private HandleException(){}

    /**
     * Class initialization runs once, so this lazy creation needs no locking.
     */
    private static class SingletonClassInstance {
        private static final HandleException instance = new HandleException();
    }

    public static HandleException getInstance(){
        return SingletonClassInstance.instance;
    }

    public void Handle(String msg, int code){
    }

    public void Handle(Throwable throwable){
    }
}
