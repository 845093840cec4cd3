// Stand-in for mParticle's alias request (the mParticle SDK is not served by the registry).
package com.mparticle.identity;

public class AliasRequest {
    final long sourceMpid;
    final long destinationMpid;
    final long startTime;
    final long endTime;

    AliasRequest(Builder b) {
        sourceMpid = b.sourceMpid;
        destinationMpid = b.destinationMpid;
        startTime = b.startTime;
        endTime = b.endTime;
    }

    public static class Builder {
        private long sourceMpid;
        private long destinationMpid;
        private long startTime;
        private long endTime;

        public Builder sourceMpid(long mpid) {
            sourceMpid = mpid;
            return this;
        }

        public Builder destinationMpid(long mpid) {
            destinationMpid = mpid;
            return this;
        }

        public Builder startTime(long time) {
            startTime = time;
            return this;
        }

        public Builder endTime(long time) {
            endTime = time;
            return this;
        }

        public AliasRequest build() {
            return new AliasRequest(this);
        }
    }
}
