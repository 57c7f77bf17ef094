#!/bin/sh
# the device stand-in: runs the app under Robolectric and drives it from standard input
# Usage: stubs/device/start.sh [-Dpcloud.domain=http://host:port/] [-Dactivity=FQCN] [other -D options]
# Builds, then reads commands (tap, hold, type, pick, back, start, push, screen, quit) from stdin; screens go to stdout.
# SKIP_BUILD=1 skips the Maven step (reuses target/ and target/cp.txt).
set -e
cd "$(dirname "$0")/../.."
if [ -z "$SKIP_BUILD" ] || [ ! -f target/cp.txt ]; then
  mvn -q -DskipTests test-compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt \
      -Dmdep.includeScope=test -Dmdep.excludeTypes=aar >&2
fi
exec java -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED "$@" \
     -cp "target/test-classes:target/classes:$(cat target/cp.txt)" device.Device
