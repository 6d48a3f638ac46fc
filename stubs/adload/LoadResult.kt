// Stands in for Google Mobile Ads' internal load result value, only passed on.
package adload

class LoadResult
