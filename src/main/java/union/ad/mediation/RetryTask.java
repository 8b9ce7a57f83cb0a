package union.ad.mediation;

class RetryTask implements Runnable {

    final RewardRetryListener retryListener;

    RetryTask(RewardRetryListener retryListener) {
        this.retryListener = retryListener;
    }

    // Polls for the reward verification, giving up after three attempts.
    @Override
    public void run() {
        // The count only grows while unrewarded. The fourth run reaches 4, so the reload happens
        // about 2000 ms after close.
        if (retryListener.rewarded || ++retryListener.retryCount > 3) {
            retryListener.resetAndReload();
        } else {
            retryListener.retryTask = retryListener.scheduleRetry();
        }
    }
}
