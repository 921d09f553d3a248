#!/usr/bin/env bash
# Rebuilds build-excludes.txt: compiles, adds every first-commit file that has a compile error to the
# list, and repeats until the build passes. With --all it starts from an empty list, so that every
# file that compiles now comes back into the build.
set -uo pipefail
cd "$(dirname "$0")/.."
[ "${1:-}" = "--all" ] && : > build-excludes.txt
for i in $(seq 1 60); do
  rm -rf target/classes
  mvn -B -o compile > target/refresh.log 2>&1
  if grep -q "BUILD SUCCESS" target/refresh.log; then echo "round $i: builds"; break; fi
  new=$( (grep "^\[ERROR\] file://" target/refresh.log | grep -oE "file://$PWD/target/src-build/[^:]+\.kt" | sed "s#file://$PWD/target/src-build/##"
          grep -oE "^\[ERROR\] $PWD/target/src-build/[^:]+\.java" target/refresh.log | sed "s#^\[ERROR\] $PWD/target/src-build/##") | sort -u)
  if [ -z "$new" ]; then echo "round $i: errors outside the first commit's files:"; grep "ERROR" target/refresh.log | head -30; exit 1; fi
  echo "round $i: $(echo "$new" | wc -l) more out"
  sort -u -o build-excludes.txt build-excludes.txt <(echo "$new")
done
echo "$(wc -l < build-excludes.txt) files out of the build"
