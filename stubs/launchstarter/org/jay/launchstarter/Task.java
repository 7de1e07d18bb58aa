// Stand-in for launchstarter's Task (org.jay.launchstarter): a startup job that TaskDispatcher runs on a background thread.
package org.jay.launchstarter;

public abstract class Task implements Runnable {

    @Override
    public abstract void run();
}
