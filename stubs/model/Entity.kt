// Stands in for the entity type of an R8 hash outline; only its hashCode() is read.
package model

interface Entity
