#!/usr/bin/env bash
# Takes the left-out files under the given paths (prefixes of src/main/java/...; none: all of them)
# off left-out.txt, compiles, and puts back those that still fail (and those that then fail through
# them), until the build compiles. A file that was in the build and fails stops it: mend that first.
set -uo pipefail
cd "$(dirname "$0")/.."
log=target/try-include.log
mkdir -p target
header=$(grep '^#' left-out.txt)
listed=$(grep -v '^#' left-out.txt | grep -v '^$')
if [ $# -eq 0 ]; then tried="$listed"; else
  tried=$(printf '%s\n' "$listed" | grep -F -e "$(printf '%s\n' "$@")" || true)
fi
kept=$(comm -23 <(printf '%s\n' "$listed" | sort -u) <(printf '%s\n' "$tried" | sort -u))
back=""
write() { { printf '%s\n' "$header"; printf '%s\n%s\n' "$kept" "$back" | grep -v '^$' | sort -u; } > left-out.txt; }
write
echo "trying $(printf '%s\n' "$tried" | grep -c .) files"
for i in $(seq 1 40); do
  if mvn -o -q -B compile -Dkotlin.compiler.daemon=false > "$log" 2>&1; then echo "compiles; put back: $(printf '%s\n' "$back" | grep -c .)"; exit 0; fi
  failed=$(grep -oE '^\[ERROR\] (file://)?[^ ]*/target/build-src/[^:]+\.(kt|java)' "$log" | sed 's#.*/target/build-src/#src/main/java/#' | sort -u)
  if [ -z "$failed" ]; then echo "build failed without a source error: see $log"; exit 1; fi
  stray=$(comm -23 <(printf '%s\n' "$failed") <(printf '%s\n' "$tried" | sort -u))
  if [ -n "$stray" ]; then echo "files in the build fail (see $log):"; printf '%s\n' "$stray"; exit 1; fi
  back=$(printf '%s\n%s\n' "$back" "$failed" | grep -v '^$' | sort -u)
  write
  echo "round $i: $(printf '%s\n' "$failed" | wc -l) put back"
done
