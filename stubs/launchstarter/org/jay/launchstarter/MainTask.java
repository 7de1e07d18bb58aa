// Stand-in for launchstarter's MainTask (org.jay.launchstarter): a Task that TaskDispatcher runs on the main thread.
package org.jay.launchstarter;

public abstract class MainTask extends Task {
}
